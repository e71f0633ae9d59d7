/*
 * Packs a target, an argument and a type selector into a Runnable whose run performs one action
 * chosen by type. Type 0 posts a ProfileInitTask to the main looper after a delay of 5000 to 5999
 * ms. Type 1 passes a set of changed table names to the observers registered with a client's
 * invalidation tracker. Types 3 through 28 and the default branch cast target and arg and hand
 * them to static helpers of the ad library. Each case casts to its own types, so the creator must
 * pair the type number with a target and arg of exactly those types.
 */
package tasks;

import android.adservices.topics.GetTopicsRequest;
import android.app.Activity;
import android.content.Context;
import android.os.Build;
import android.os.Handler;
import android.os.Looper;
import android.view.MotionEvent;
import android.view.View;
import android.webkit.WebView;

import androidx.profileinstaller.ProfileInstallerInitializer;

import com.applovin.exoplayer2.l.w_2;
import com.applovin.exoplayer2.m.n_2;
import com.applovin.exoplayer2.m.o_2;
import com.applovin.impl.adview.q_2;
import com.applovin.impl.mediation.MaxErrorImpl;
import com.applovin.impl.sdk.AppLovinAdServiceImpl;
import com.applovin.impl.sdk.aa_2;
import com.applovin.impl.sdk.ad_2;
import com.applovin.impl.sdk.ae;
import com.applovin.impl.sdk.j_2;
import com.applovin.impl.sdk.m_2;
import com.applovin.sdk.AppLovinAd;

import database.InvalidationClient;
import database.InvalidationTracker;

import intrinsics.KotlinIntrinsics;

import util.ListUtils;

import java.lang.ref.WeakReference;
import java.util.Arrays;
import java.util.Iterator;
import java.util.Map;
import java.util.Objects;
import java.util.Random;

public final class DispatchTask implements Runnable {
    public final int type;
    public final Object target;
    public final Object arg;

   /**
    * Unlike CallbackTask there is no int payload, so every case works only from target and arg.
    */
   public DispatchTask(Object target, Object arg, int type) {
       this.type = type;
       this.target = target;
       this.arg = arg;
   }

    @Override
    public final void run() {
        switch (type) {
            case 0: {
                // Schedules the profile write with a randomized delay
                ProfileInstallerInitializer initializer = (ProfileInstallerInitializer) target;
                Context context = (Context) this.arg;
                Objects.requireNonNull(initializer);
                Looper looper;
                Handler handler;
                // From API 28, Handler.createAsync makes every posted message asynchronous, so
                // synchronization barriers on the main thread do not hold it back; older releases
                // fall back to a plain main-thread Handler.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
                    looper = Looper.getMainLooper();
                    handler = Handler.createAsync(looper);
                } else {
                    looper = Looper.getMainLooper();
                    handler = new Handler(looper);
                }

                // Math.max(1000, 1) is 1000, so nextInt returns 0 to 999; a draw of 437 gives a
                // delay of 5437 ms, and the total always lies between 5000 and 5999 ms.
                int random = new Random().nextInt(Math.max(1000, 1));
                long delayMillis = 5000 + random;
                Runnable task = new ProfileInitTask(context, 0);
                // When the delay expires, ProfileInitTask type 0 runs on the main thread and from
                // there moves the profile write to a background executor.
                handler.postDelayed(task, delayMillis);
                return;
            }
            case 1: {
                InvalidationClient client = (InvalidationClient) target;
                String[] tables = (String[]) this.arg;
                KotlinIntrinsics.checkNotNullParameter(client, "this$0");
                KotlinIntrinsics.checkNotNullParameter(tables, "$tables");
                InvalidationTracker tracker = client.tracker;
                // The observers receive a copy of the array, so later changes the caller makes to
                // tables do not reach them.
                String[] tablesCopy = Arrays.copyOf(tables, tables.length);
                Objects.requireNonNull(tracker);
                KotlinIntrinsics.checkNotNullParameter(tablesCopy, "tables");
                // The observer map's monitor is held for the whole walk, so code that changes the
                // map under the same lock cannot disturb the iterator.
                synchronized (tracker.observerMap) {
                    Iterator<Map.Entry<InvalidationTracker.Observer, InvalidationTracker.ObserverWrapper>> iterator = tracker.observerMap.iterator();
                    while (iterator.hasNext()){
                        Map.Entry<InvalidationTracker.Observer, InvalidationTracker.ObserverWrapper> entry = iterator.next();
                        KotlinIntrinsics.checkNotNullExpressionValue(entry, "(observer, wrapper)");
                        InvalidationTracker.Observer observer = entry.getKey();
                        InvalidationTracker.ObserverWrapper wrapper = entry.getValue();
                        Objects.requireNonNull(observer);
                        // The client's own observer is skipped
                        if (!(observer instanceof InvalidationClient.ClientObserver)) {
                            // Every other registered wrapper receives all of the table names in a
                            // single call.
                            wrapper.notifyByTableNames(tablesCopy);
                        }
                    }
                }
                return;
            }
            case 2: {
                Runnable r = (Runnable) target;
                ListUtils.check(arg);
                KotlinIntrinsics.checkNotNullParameter(r, "$command");
                KotlinIntrinsics.checkNotNullParameter(null, "this$0");
                throw null;
            }
            // Cases 3 through 28 only cast target and arg and forward them to one static helper;
            // each case's casts fix the pair of types it expects, and a wrong pairing throws
            // ClassCastException before the helper runs.
            case 3: {
                com.applovin.exoplayer2.b.g_2.a_2 p1 = (com.applovin.exoplayer2.b.g_2.a_2) target;
                String s = (String) arg;
                com.applovin.exoplayer2.b.g_2.a_2.b(p1, s);
                return;
            }
            case 4: {
                w_2.a((w_2) target, (w_2.b_2) arg);
                return;
            }
            case 5: {
                n_2.a_2.d((n_2.a_2) target, (Exception) arg);
                return;
            }
            // Cases 5, 6 and 7 share the same target type and differ in the argument type and the
            // helper called, so the type number alone selects the helper.
            case 6: {
                n_2.a_2 p1 = (n_2.a_2) target;
                String s = (String) arg;
                n_2.a_2.b(p1, s);
                return;
            }
            case 7: {
                n_2.a_2 p1 = (n_2.a_2) target;
                o_2 po = (o_2) arg;
                n_2.a_2.j(p1, po);
                return;
            }
            case 8: {
                com.applovin.impl.adview.activity.b.a_2 b = (com.applovin.impl.adview.activity.b.a_2) target;
                String s = (String) arg;
                com.applovin.impl.adview.activity.b.a_2.e(b, s);
                return;
            }
            // Cases 9, 10 and 11 likewise take the same target class, with an ad, a WebView or a
            // MotionEvent as the argument.
            case 9: {
                com.applovin.impl.adview.b_2 b = (com.applovin.impl.adview.b_2) target;
                AppLovinAd ad = (AppLovinAd) arg;
                com.applovin.impl.adview.b_2.p(b, ad);
                return;
            }
            case 10: {
                com.applovin.impl.adview.b_2 b = (com.applovin.impl.adview.b_2) target;
                WebView v = (WebView) arg;
                com.applovin.impl.adview.b_2.v(b, v);
                return;
            }
            case 11: {
                com.applovin.impl.adview.b_2 b = (com.applovin.impl.adview.b_2) target;
                MotionEvent e = (MotionEvent) arg;
                com.applovin.impl.adview.b_2.n(b, e);
                return;
            }
            case 12: {
                q_2 q = (q_2)target;
                AppLovinAd ad = (AppLovinAd)arg;
                q_2.e(q, ad);
                return;
            }
            // Here the argument is a Context, while case 12 takes an ad for the same target class.
            case 13: {
                q_2 q = (q_2)target;
                Context ctx = (Context)arg;
                q_2.f(q,ctx);
                return;
            }
            case 14: {
                com.applovin.impl.mediation.d.a_2 a = (com.applovin.impl.mediation.d.a_2)target;
                com.applovin.impl.mediation.b.f_2 f = (com.applovin.impl.mediation.b.f_2) arg;
                com.applovin.impl.mediation.d.a_2.a(a, f);
                return;
            }
            case 15: {
                com.applovin.impl.mediation.d.e e = (com.applovin.impl.mediation.d.e)target;
                MaxErrorImpl err = (MaxErrorImpl) arg;
                com.applovin.impl.mediation.d.e.m(e, err);
                return;
            }
            case 16: {
                com.applovin.impl.mediation.d.f_2 f = (com.applovin.impl.mediation.d.f_2)target;
                MaxErrorImpl err = (MaxErrorImpl) arg;
                com.applovin.impl.mediation.d.f_2.i(f, err);
                return;
            }
            case 17: {
                com.applovin.impl.mediation.debugger.ui.b.a_2 b = (com.applovin.impl.mediation.debugger.ui.b.a_2) target;
                Context ctx = (Context) arg;
                com.applovin.impl.mediation.debugger.ui.b.a_2.b(b, ctx);
                return;
            }
            case 18: {
                com.applovin.impl.privacy.a.c_2 c = (com.applovin.impl.privacy.a.c_2)target;
                Activity a = (Activity) arg;
                com.applovin.impl.privacy.a.c_2.h(c, a);
                return;
            }
            // The argument's class is the same one that case 8 uses as its target.
            case 19: {
                AppLovinAdServiceImpl l = (AppLovinAdServiceImpl)target;
                com.applovin.impl.adview.activity.b.a_2 b = (com.applovin.impl.adview.activity.b.a_2)arg;
                AppLovinAdServiceImpl.a(l, b);
                return;
            }
            case 20: {
                com.applovin.impl.sdk.a.b_2 b = (com.applovin.impl.sdk.a.b_2) target;
                String s = (String)arg;
                com.applovin.impl.sdk.a.b_2.g(b, s);
                return;
            }
            case 21: {
                com.applovin.impl.sdk.a.b_2 b = (com.applovin.impl.sdk.a.b_2) target;
                WebView v = (WebView)arg;
                com.applovin.impl.sdk.a.b_2.a(b, v);
                return;
            }
            case 22: {
                aa_2 a = (aa_2)target;
                GetTopicsRequest request = (GetTopicsRequest)arg;
                aa_2.a(a, request);
                return;
            }
            case 23: {
                ad_2 a = (ad_2) target;
                WeakReference ref = (WeakReference)arg;
                ad_2.b(a, ref);
                return;
            }
            case 24: {
                ae a = (ae)target;
                WebView v = (WebView)arg;
                ae.a(a, v);
                return;
            }
            case 25: {
                ae a = (ae)target;
                String s = (String)arg;
                ae.c(a, s);
                return;
            }
            // The argument is a Runnable that is passed on to the helper, not run here.
            case 26: {
                com.applovin.impl.sdk.e.q_2 q2 = (com.applovin.impl.sdk.e.q_2)target;
                Runnable exec = (Runnable) arg;
                com.applovin.impl.sdk.e.q_2.a(q2, exec);
                return;
            }
            case 27: {
                j_2 a = (j_2) target;
                View v = (View)arg;
                j_2.h(a, v);
                return;
            }
            // This m_2 is imported from com.applovin.impl.sdk, a different class from the one of
            // that name that CallbackTask imports from the utils package.
            case 28: {
                m_2 l = (m_2) target;
                String s = (String)arg;
                m_2.d(l, s);
                return;
            }
            // Every type number not matched above, including negative numbers and numbers above
            // 28, lands here and must come with an m_2 target and an Activity argument.
            default: {
                m_2 l = (m_2) target;
                Activity a = (Activity)arg;
                m_2.a(l, a);
                return;
            }
        }
    }
}
