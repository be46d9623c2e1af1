package com.lidroid.xutils;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import android.content.Context;

import com.lidroid.xutils.db.annotation.Column;
import com.lidroid.xutils.db.annotation.NoAutoIncrement;
import com.lidroid.xutils.db.annotation.Table;
import com.lidroid.xutils.db.sqlite.Selector;
import com.lidroid.xutils.db.sqlite.WhereBuilder;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.Arrays;
import java.util.List;

/**
 * The xUtils DbUtils stand-in stores annotated entities and answers selections from them; values with
 * quotes stay values.
 */
@RunWith(RobolectricTestRunner.class)
public class DbUtilsTest {

    @Table(name = "paper")
    public static class Paper {
        @Column(column = "id")
        @NoAutoIncrement
        private int id;
        @Column(column = "title")
        private String title;
        @Column(column = "score")
        private double score;
        @Column(column = "done")
        private boolean done;
    }

    @Table(name = "note")
    public static class Note {
        private int id;
        private String text;
    }

    private static Paper paper(int id, String title, double score, boolean done) {
        Paper p = new Paper();
        p.id = id;
        p.title = title;
        p.score = score;
        p.done = done;
        return p;
    }

    @Test
    public void storesAndQueriesEntities() throws Exception {
        Context context = RuntimeEnvironment.getApplication();
        DbUtils db = DbUtils.create(context, "papers.db", 1, null);
        assertNull(db.findAll(Paper.class));

        db.saveOrUpdateAll(Arrays.asList(paper(1, "a'); DROP TABLE paper; --", 60, true),
                paper(2, "b", 80, false), paper(3, "c", 90, true)));
        db.saveOrUpdate(paper(2, "b2", 85, true));

        List<Paper> done = db.findAll(Selector.from(Paper.class).where("done", "=", true)
                .and("score", ">", 50).orderBy("score", true));
        assertEquals(3, done.size());
        assertEquals(3, done.get(0).id);
        assertEquals("b2", done.get(1).title);
        assertEquals("a'); DROP TABLE paper; --",
                ((Paper) db.findFirst(Selector.from(Paper.class).where("id", "in", new int[]{1}))).title);

        db.delete(Paper.class, WhereBuilder.b("score", "<", 70).or("title", "==", "c"));
        assertEquals(1, db.count(Paper.class));

        Note note = new Note();
        note.text = "x";
        db.saveBindingId(note);
        assertEquals(1, note.id);
        note.text = "y";
        db.update(note, "text");
        assertEquals("y", db.findById(Note.class, 1).text);
    }
}
