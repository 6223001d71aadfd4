/*
 * Checks TaskImpl's completion rules: a listener added before completion runs when the result is
 * set, one added after runs at once, and each runs once only. After completion, setResult and
 * setException throw IllegalStateException and trySetException returns false. A null exception is
 * refused with NullPointerException and leaves the task incomplete, so a later setException still
 * completes it.
 */
package com.google.android.gms.tasks;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertThrows;

import org.junit.Test;

import java.util.ArrayList;
import java.util.List;

public class TaskImplTest {

    @Test
    public void completionRunsEveryListenerOnceAndOnlyOnce() {
        final List<String> ran = new ArrayList<>();
        TaskImpl<String> task = new TaskImpl<>();
        task.addListener(t -> ran.add("before"));
        task.setResult("done");
        task.addListener(t -> ran.add("after"));
        assertEquals(List.of("before", "after"), ran);
        assertThrows(IllegalStateException.class, () -> task.setResult("again"));
        assertThrows(IllegalStateException.class, () -> task.setException(new Exception()));
        assertFalse(task.trySetException(new Exception()));
        assertEquals(List.of("before", "after"), ran);
    }

    @Test
    public void exceptionCompletesAndNullIsRefused() {
        final List<String> ran = new ArrayList<>();
        TaskImpl<String> task = new TaskImpl<>();
        assertThrows(NullPointerException.class, () -> task.setException(null));
        task.addListener(t -> ran.add("failed"));
        task.setException(new Exception("boom"));
        assertEquals(List.of("failed"), ran);
        assertThrows(IllegalStateException.class, () -> task.setException(new Exception()));
    }
}
