/*
 * Routes log messages through a lazily created singleton, whose static helpers map each call to a
 * priority (1, 2, 4, 8 or 16) and forward it to the instance method. That method always passes the
 * message to e.a.b, and passes it to b_3 only when d.a.a(c.b, priority) holds. The first message
 * after a new instance is created is preceded by a header at priority 32. b() closes b_3 and drops
 * the singleton, so the next call builds a fresh one and re-arms the header.
 */
package com.tencent.open.a;

import android.os.Environment;
import android.text.TextUtils;

import java.io.File;

public class f {

    public static f a_4;

    protected static final b c_3;
    /**
     * Set on each new instance and cleared once the header is written.
     */
    private static boolean d_4;

    protected a b_3;

    public static f a()
    {
        if (a_4 == null)
        {
            synchronized (f.class)
            {
                if (a_4 == null)
                {
                    a_4 = new f();
                    d_4 = true;
                }
            }
        }
        return a_4;
    }

    private f()
    {
        b_3 = new a(c_3);
    }

    protected void a(int priority, String tag, String msg, Throwable tr)
    {
        // The SDK version header is written once, before the first message.
        if (d_4)
        {
            String header = com.tencent.open.utils.d.b();
            // With an empty header d_4 stays true, so the next message retries the header.
            if (!TextUtils.isEmpty(header))
            {
                header += " SDK_VERSION:3.1.0.lite";
                synchronized (this)
                {
                    if (b_3 == null)
                    {
                        // Returning here also drops the message itself, including the e.a.b call
                        // below.
                        return;
                    }
                    e.a.b(32, Thread.currentThread(), System.currentTimeMillis(), "openSDK_LOG", header, null);
                    b_3.b(32, Thread.currentThread(), System.currentTimeMillis(), "openSDK_LOG", header, null);
                }
                d_4 = false;
            }
        }
        e.a.b(priority, Thread.currentThread(), System.currentTimeMillis(), tag, msg, tr);
        synchronized (this)
        {
            if (d.a.a(c.b, priority) && b_3 != null)
            {
                b_3.b(priority, Thread.currentThread(), System.currentTimeMillis(), tag, msg, tr);
            }
        }
    }

    public static final void a(String tag, String msg)
    {
        a().a(1, tag, msg, null);
    }

    public static final void b(String tag, String msg)
    {
        a().a(2, tag, msg, null);
    }

    public static final void a(String tag, String msg, Throwable tr)
    {
        a().a(2, tag, msg, tr);
    }

    public static final void c(String tag, String msg)
    {
        a().a(4, tag, msg, null);
    }

    public static final void d(String tag, String msg)
    {
        a().a(8, tag, msg, null);
    }

    public static final void e(String tag, String msg)
    {
        a().a(16, tag, msg, null);
    }

    public static final void b(String tag, String msg, Throwable tr)
    {
        a().a(16, tag, msg, tr);
    }

    public static void b()
    {
        synchronized (f.class) {
            // a() creates an instance if none exists, so this always has one to close.
            a().d();
            if (a_4 != null) {
                a_4 = null;
            }
        }
    }

    protected static File c()
    {
        String name = c.d;
        d.c sdk = d.b.b();
        // External storage is used only when sdk.c() exceeds c.f.
        if (sdk != null && sdk.c() > c.f)
        {
            return new File(Environment.getExternalStorageDirectory(), name);
        }
        return new File(com.tencent.open.utils.d.c(), name);
    }

    static
    {
        int sdCardSpace = c.m;
        long memorySpace = c.n;
        File file = c();
        // Built once at class load and passed into every instance's a.
        c_3 = new b(file, sdCardSpace, c.g, c.h, c.c, c.i, 10, c.e, memorySpace);
    }

    protected void d() {
        synchronized (this) {
            if (b_3 != null) {
                b_3.a();
                b_3.b();
                // Later messages to this instance skip b_3 after this.
                b_3 = null;
            }
        }
    }
}
