/*
 * Checks how a wrapped API result passes through FunctionRespRowData and how ConsumerHttpException
 * turns an error into a string code and routes it to its registered actions. A result with state 0
 * passes its resInfo downstream. Any other state becomes a CustomHttpException whose code is that
 * state. The consumer calls the action registered for the code and then, when one is registered,
 * the default action. Transport errors are expected to map to the fixed codes "-100" and "-404".
 */
package com.evdanix.ssx.lib_common.http;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.evdanix.ssx.lib_common.ssx.bean.KeTangHttpResult;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.net.UnknownHostException;
import java.util.ArrayList;
import java.util.List;

import io.reactivex.Observable;
import io.reactivex.observers.TestObserver;
import okhttp3.MediaType;
import okhttp3.ResponseBody;
import retrofit2.HttpException;
import retrofit2.Response;

@RunWith(RobolectricTestRunner.class)
public class HttpResultHandlingTest {

    /**
     * Builds the input each test feeds to the flatMap, with only state and resInfo set.
     */
    private static KeTangHttpResult<String> result(int state, String resInfo) {
        KeTangHttpResult<String> result = new KeTangHttpResult<>();
        result.setState(state);
        result.setResInfo(resInfo);
        return result;
    }

    @Test
    public void successfulResultGivesItsData() {
        TestObserver<String> observer = Observable.just(result(0, "books"))
                .flatMap(new FunctionRespRowData<String>()).test();
        observer.assertValue("books").assertComplete();
    }

    @Test
    public void failedResultBecomesCustomHttpExceptionHandledByItsCode() {
        // State 1 with a null resInfo is expected to give no value, and one error with code "1"
        // and message "失败".
        TestObserver<String> observer = Observable.just(result(1, null))
                .flatMap(new FunctionRespRowData<String>()).test();
        observer.assertNoValues().assertError(CustomHttpException.class);
        Throwable error = observer.errors().get(0);
        assertEquals("1", ((CustomHttpException) error).getCode());
        assertEquals("失败", error.getMessage());

        List<String> calls = new ArrayList<>();
        // One action is registered under two codes, and code "1" matches it; the default action is
        // registered afterwards but runs after the code's action, which gives the order of the two
        // entries in calls.
        ConsumerHttpException consumer = new ConsumerHttpException(new String[]{"1", "-1"},
                (code, message) -> calls.add(code + ":" + message));
        consumer.registerDefaultAction((code, message) -> calls.add(code));
        consumer.accept(error);
        assertEquals(2, calls.size());
        assertEquals("1:失败", calls.get(0));
        assertEquals(ConsumerHttpException.CODE_DEFAULT, calls.get(1));
    }

    @Test
    public void transportErrorsMapToFixedCodes() {
        List<String> codes = new ArrayList<>();
        ConsumerHttpException consumer = new ConsumerHttpException();
        consumer.registerAction("-100", (code, message) -> codes.add(code));
        consumer.registerAction("-404", (code, message) -> codes.add(code));

        // A 500 response is expected to reach "-100" and an unknown host "-404". Code "7" has no
        // action and this consumer has no default action, so it adds nothing and the count stays
        // at two.
        consumer.accept(new HttpException(Response.error(500,
                ResponseBody.create(MediaType.parse("text/plain"), "down"))));
        consumer.accept(new UnknownHostException("ketang.api.test.eduhub.example"));
        consumer.accept(new CustomHttpException("7", "unregistered"));
        assertEquals(2, codes.size());
        assertEquals("-100", codes.get(0));
        assertEquals("-404", codes.get(1));

        // Once every action is unregistered, an error that reached "-404" before adds nothing, and
        // the list keeps its two entries.
        consumer.unregisterAllActions();
        consumer.accept(new UnknownHostException("again"));
        assertTrue(codes.size() == 2);
    }
}
