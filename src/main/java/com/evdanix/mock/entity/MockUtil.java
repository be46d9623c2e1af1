package com.evdanix.mock.entity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import com.evdanix.mock.view.MockExamActivity;
import com.evdanix.mock.view.MockExamOrderActivity;

/**
 * The mock module's entries (module_frame.mock.MockHelper calls them): the mock exam list of a sku
 * (mockType 1 the exam estimates), the history of a sku's open mock exams or of a class, and the
 * open mock contest with its classes on sale.
 */
public class MockUtil {

    /** 模考会场: the sku's mock exams of this type (no class). */
    public static void jumpToMockExamList(Context context, int skuId, int mockType) {
        Intent intent = new Intent(context, MockExamActivity.class);
        intent.putExtra("skuId", skuId);
        intent.putExtra("mockType", mockType);
        start(context, intent);
    }

    /** 模考历史: the mock exams of a class (classId 0: the sku's open mock exams). */
    public static void jumpToMockExamHistory(Context context, int classId, int skuId) {
        Intent intent = new Intent(context, MockExamActivity.class);
        intent.putExtra("classId", classId);
        intent.putExtra("skuId", skuId);
        start(context, intent);
    }

    /** 模考报班: the open mock contest of a sku. */
    public static void jumpToMockExamOrder(Context context, int skuId, int type) {
        Intent intent = new Intent(context, MockExamOrderActivity.class);
        intent.putExtra("skuId", skuId);
        start(context, intent);
    }

    /** 模考报班 from a class's item. */
    public static void jumpMockExamOrder(Context context, int classId, int skuId, int itemType) {
        Intent intent = new Intent(context, MockExamOrderActivity.class);
        intent.putExtra("skuId", skuId);
        intent.putExtra("classId", classId);
        intent.putExtra("itemType", itemType);
        start(context, intent);
    }

    private static void start(Context context, Intent intent) {
        if (!(context instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
    }
}
