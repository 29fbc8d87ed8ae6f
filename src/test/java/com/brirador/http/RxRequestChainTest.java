/*
 * Calls ApiRetrofit directly against a StubServer started for each test, with LocalManager pointed
 * at its URL. Each Observable goes through RxHelper.transformer into an HttpObserver, which
 * records onSuccess or onFailure in one of two AtomicReference fields. waitForAnswer runs the main
 * looper until one of them is set. The tourist login must give a LoginInfoBean with OwnerID 1 and
 * PrecinctID 101; a wrong password must instead report the server's code and message joined by a
 * space.
 */
package com.brirador.http;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.brirador.common.bean.LoginInfoBean;
import com.brirador.common.global.LocalManager;
import com.brirador.common.network.ApiRetrofit;
import com.brirador.http.observer.HttpObserver;
import com.brirador.http.observer.RxHelper;
import com.brirador.stubs.server.StubServer;
import com.brirador.testing.HostRunner;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;

import java.util.List;
import java.util.concurrent.atomic.AtomicReference;

/**
 * The Rx requests (ApiRetrofit through RetrofitHelper) run on the app's one interceptor chain: the body is wrapped
 * into the netApiCode envelope on the way out, the answer is unwrapped, and RxHelper turns it into success or failure.
 */
@RunWith(HostRunner.class)
public class RxRequestChainTest {

    /**
     * A new stub is started in setUp and stopped in tearDown for every test.
     */
    private StubServer server;
    /**
     * AtomicReference lets the polling loop see the callbacks' writes on whichever thread the
     * callbacks run.
     */
    private final AtomicReference<Object> success = new AtomicReference<>();
    private final AtomicReference<String> failure = new AtomicReference<>();

    @Before
    public void setUp() throws Exception {
        // The stub is started with port 0, and the URL the app uses is read back from serverUrl
        // rather than built from a fixed port.
        server = StubServer.start(0);
        LocalManager.getInstance().storeServerUrl(server.serverUrl());
    }

    @After
    public void tearDown() {
        server.stop();
    }

    @Test
    public void touristLoginAnswersWithTheUnwrappedRecord() {
        ApiRetrofit.getInstance().loginForTourist().compose(RxHelper.transformer())
                .subscribe(new HttpObserver<LoginInfoBean>() {
                    @Override
                    public void onSuccess(LoginInfoBean result) {
                        success.set(result);
                    }

                    @Override
                    public void onFailure(String code, Throwable tr) {
                        failure.set(code + " " + tr.getMessage());
                    }
                });
        waitForAnswer();

        assertNull(failure.get());
        // success is typed Object because the two tests store different result types; here it
        // holds the unwrapped bean.
        LoginInfoBean bean = (LoginInfoBean) success.get();
        assertEquals(1, bean.OwnerID);
        assertEquals(101, bean.PrecinctID);
    }

    @Test
    public void failedAnswerReportsTheServerCodeAndMessage() {
        ApiRetrofit.getInstance().login("13800000001", "wrong").compose(RxHelper.transformer())
                .subscribe(new HttpObserver<List<LoginInfoBean>>() {
                    @Override
                    public void onSuccess(List<LoginInfoBean> result) {
                        success.set(result);
                    }

                    @Override
                    public void onFailure(String code, Throwable tr) {
                        failure.set(code + " " + tr.getMessage());
                    }
                });
        waitForAnswer();

        assertNull(success.get());
        // The expected text is the code, a space, and then the message, in the order onFailure
        // builds it.
        assertEquals("0001 账号或密码错误", failure.get());
    }

    /**
     * Polls for up to 30 seconds of wall time. Each round runs the main looper so that callbacks
     * posted to it are delivered, then sleeps 20 ms. A timeout fails with "no answer", and an
     * interrupt is rethrown as an AssertionError.
     */
    private void waitForAnswer() {
        long end = System.currentTimeMillis() + 30_000;
        while (success.get() == null && failure.get() == null) {
            if (System.currentTimeMillis() > end) throw new AssertionError("no answer");
            shadowOf(Looper.getMainLooper()).idle();
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
    }
}
