package com.fenlazo.dralevio.hangout;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;

import com.fenlazo.dralevio.Activity.HangoutGridActivity;
import com.fenlazo.dralevio.Activity.MemoryActivity;
import com.fenlazo.dralevio.Bean.HangoutMemory;
import com.fenlazo.dralevio.Model.HangoutMemoryDocs;
import com.fenlazo.dralevio.R;
import com.google.gson.Gson;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.List;

/** The grid of a hangout's memories, handed over as JSON, and opening one of them. */
@RunWith(RobolectricTestRunner.class)
public class HangoutGridTest {

    static HangoutMemory memory(String id, String text, String file) {
        HangoutMemoryDocs doc = new HangoutMemoryDocs();
        doc.setId("1");
        doc.setHangout_memory_id(id);
        doc.setFile(file);
        doc.setFile_type("i");
        HangoutMemory memory = new HangoutMemory();
        memory.setId(id);
        memory.setHangout_id("4");
        memory.setPost_text(text);
        memory.setHangoutMemoryDocsList(List.of(doc));
        return memory;
    }

    @Test
    public void theMemoriesShowAsAGridAndOneOpensInTheMemoryScreen() {
        String images = new Gson().toJson(List.of(memory("7", "Sand castle", "uploads/hangout-memories/a.png"),
                memory("8", "Sunset", "uploads/hangout-memories/b.png")));
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), HangoutGridActivity.class).putExtra("images", images);
        HangoutGridActivity grid = Robolectric.buildActivity(HangoutGridActivity.class, intent).setup().get();
        assertEquals(2, grid.recyclerView.getAdapter().getItemCount());
        assertEquals("Sunset", grid.memories.get(1).getPost_text());

        View cell = PingFeedTest.row(grid.recyclerView, 1);
        cell.findViewById(R.id.maion_card).performClick();
        Intent opened = shadowOf(grid).getNextStartedActivity();
        assertEquals(MemoryActivity.class.getName(), opened.getComponent().getClassName());
        assertEquals(1, opened.getIntExtra("pos", -1));
        assertEquals("8", opened.getStringExtra("folder_id"));
        assertEquals("Sunset", new Gson().fromJson(opened.getStringExtra("memory"), HangoutMemory.class).getPost_text());
    }
}
