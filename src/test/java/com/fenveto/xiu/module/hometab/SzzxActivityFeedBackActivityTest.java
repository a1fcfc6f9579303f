package com.fenveto.xiu.module.hometab;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.widget.EditText;

import com.fenveto.xiu.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class SzzxActivityFeedBackActivityTest {

    @Test
    public void emptyTextShowsTheHintAndStaysOtherTextThanksAndCloses() {
        SzzxActivityFeedBackActivity activity = Robolectric.setupActivity(SzzxActivityFeedBackActivity.class);
        activity.findViewById(R.id.feed_back_btn).performClick();
        assertEquals("反馈信息不可为空", ShadowToast.getTextOfLatestToast());
        assertFalse(activity.isFinishing());

        ((EditText) activity.findViewById(R.id.feed_back_et)).setText("很好用");
        activity.findViewById(R.id.feed_back_btn).performClick();
        assertEquals("谢谢你的反馈, 我们会尽快处理", ShadowToast.getTextOfLatestToast());
        assertTrue(activity.isFinishing());
    }
}
