// Stands in for com.smarteist.autoimageslider.IndicatorView.draw.data.Indicator (autoimageslider,
// not served by a registry): what the page indicator draws.
package com.smarteist.autoimageslider.IndicatorView.draw.data;

/** The number of dots, the selected one and their colours. */
public class Indicator {
    public int count;
    public int selectedPosition;
    public int selectedColor = 0xFFFFFFFF;
    public int unselectedColor = 0x88FFFFFF;
}
