/*
 * Checks that populating one view holder again for a different course replaces the price it
 * showed: a course read from JSON with a commodity priced "5.00" and a course with only a title
 * are added, a single holder is created, and filling it for position 0 and then position 1 must
 * change the price text from "5.00" to empty.
 */
package com.nd.sdp.android.opencourses.view.my;

import static org.junit.Assert.assertEquals;

import android.widget.FrameLayout;

import com.nd.hy.android.commons.data.ObjectMapperUtils;
import com.nd.sdp.android.opencourses.model.CourseResource;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.Arrays;

@RunWith(RobolectricTestRunner.class)
public class MyCourseListIntermediaryTest {

    @Test
    public void aRecycledRowShowsNoPriceForACourseWithoutCommodity() throws Exception {
        CourseResource priced = ObjectMapperUtils.getMapperInstance().readValue(
                "{\"title\":\"a\",\"commodity\":{\"is_free\":false,\"price\":{\"CHANNEL_EMONEY\":\"5.00\"}}}", CourseResource.class);
        CourseResource plain = ObjectMapperUtils.getMapperInstance().readValue("{\"title\":\"b\"}", CourseResource.class);
        MyCourseListIntermediary intermediary = new MyCourseListIntermediary(RuntimeEnvironment.getApplication());
        intermediary.addData(Arrays.asList(priced, plain));
        // One holder reused for both rows imitates a recycled row; a fresh holder would start with
        // empty text and could not reveal a leftover price.
        MyCourseListIntermediary.SimpleViewHolder holder = intermediary.getViewHolder(new FrameLayout(RuntimeEnvironment.getApplication()), 0);
        intermediary.populateViewHolder(holder, 0);
        assertEquals("5.00", holder.mTvPrice.getText().toString());
        intermediary.populateViewHolder(holder, 1);
        assertEquals("", holder.mTvPrice.getText().toString());
    }
}
