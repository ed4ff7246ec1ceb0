package com.jalvelix.app.db.dao;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.content.Context;

import com.jalvelix.app.db.bean.HomeMenuButtonBean;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.lang.reflect.Field;
import java.util.ArrayList;

@RunWith(RobolectricTestRunner.class)
public class HomeMenuDaoTest {

    private static HomeMenuButtonBean bean(String id, String sort) {
        HomeMenuButtonBean bean = new HomeMenuButtonBean();
        bean.setId(id);
        bean.setTitle("t" + id);
        bean.setUrl("quiz");
        bean.setSort(sort);
        return bean;
    }

    private static String ids(ArrayList<HomeMenuButtonBean> list) {
        StringBuilder sb = new StringBuilder();
        for (HomeMenuButtonBean bean : list) sb.append(bean.getId());
        return sb.toString();
    }

    @Test
    public void rowsComeBackInSortOrderAndGoById() {
        Context context = RuntimeEnvironment.getApplication();
        HomeMenuTopDao top = new HomeMenuTopDao(context);
        HomeMenuBottomDao bottom = new HomeMenuBottomDao(context);
        top.insert(bean("a", "3"));
        top.insert(bean("b", "1"));
        top.insert(bean("c", null));
        bottom.insert(bean("x", "2"));
        assertEquals("cba", ids(top.query()));
        assertEquals("0", top.queryById("c").get(0).getSort());
        assertEquals("x", ids(bottom.query()));

        assertEquals(1, top.deleteById("b"));
        assertEquals("ca", ids(top.query()));
        assertTrue(top.queryById("b").isEmpty());
        assertEquals(2, top.deleteAll());
        assertEquals(1, bottom.query().size());
    }

    @Test
    public void aCallWaitingForTheLockWorksOnAnOpenDatabase() throws Exception {
        Context context = RuntimeEnvironment.getApplication();
        for (Object dao : new Object[]{new HomeMenuTopDao(context), new HomeMenuBottomDao(context)}) {
            Field lock = dao.getClass().getDeclaredField("lock");
            lock.setAccessible(true);
            Throwable[] error = {null};
            Thread reader = new Thread(() -> {
                try {
                    dao.getClass().getMethod("query").invoke(dao);
                } catch (Throwable e) {
                    error[0] = e;
                }
            });
            synchronized (lock.get(null)) {
                reader.start();
                while (reader.getState() != Thread.State.BLOCKED) Thread.sleep(10);
                dao.getClass().getMethod("deleteAll").invoke(dao);
            }
            reader.join();
            assertNull(error[0]);
        }
    }
}
