/*
 * Implements interface c with six getters that return fixed "mtop_extra_..." names and seven
 * Throwable predicates built on Mtop exception types. AppBootstrap passes an instance to phenix
 * setup.
 */
package com.alibaba.android.fh.image;

import com.taobao.phenix.compat.mtop.MtopCertificateException;
import com.taobao.phenix.compat.mtop.MtopConnectTimeoutException;
import com.taobao.phenix.compat.mtop.MtopIndifferentException;
import com.taobao.phenix.compat.mtop.MtopInvalidHostException;
import com.taobao.phenix.compat.mtop.MtopInvalidUrlException;
import com.taobao.phenix.compat.mtop.MtopReadTimeoutException;
import com.taobao.phenix.compat.stat.c;

public class MtopErrorClassifier implements c {
    @Override
    public String a() {
        return "mtop_extra_hit_cdn_cache";
    }

    @Override
    public String b() {
        return "mtop_extra_connect_type";
    }

    @Override
    public String c() {
        return "mtop_extra_ip_port";
    }

    @Override
    public String d() {
        return "mtop_extra_first_data";
    }

    @Override
    public String e() {
        return "mtop_extra_send_before";
    }

    @Override
    public String f() {
        return "mtop_extra_response_code";
    }

    @Override
    public boolean a(Throwable e) {
        // True only for an MtopIndifferentException whose extra code is -200; g matches every
        // MtopIndifferentException, so such an error satisfies both a and g.
        return e instanceof MtopIndifferentException
                && ((MtopIndifferentException) e).getExtraCode() == -200;
    }

    @Override
    public boolean b(Throwable e) {
        // Each predicate is a single instanceof test, so a null Throwable gives false for all
        // seven.
        return e instanceof MtopReadTimeoutException;
    }

    @Override
    public boolean c(Throwable e) {
        return e instanceof MtopCertificateException;
    }

    @Override
    public boolean d(Throwable e) {
        return e instanceof MtopInvalidHostException;
    }

    @Override
    public boolean e(Throwable e) {
        return e instanceof MtopConnectTimeoutException;
    }

    @Override
    public boolean f(Throwable e) {
        return e instanceof MtopInvalidUrlException;
    }

    @Override
    public boolean g(Throwable e) {
        return e instanceof MtopIndifferentException;
    }
    
}
