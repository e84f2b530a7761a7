/*
 * Empty abstract base over ZXing's ResultParser; subclasses still implement parse.
 */
package app.parser;

import com.google.zxing.client.result.ResultParser;

public abstract class AbstractResultParser extends ResultParser {
}
