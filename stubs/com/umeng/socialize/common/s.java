// Stands in for Umeng social's background-task base as the SDK's own WeChat code in the tree names
// it (com.umeng.socialize.common.s, a scrambled name that file keeps): b() does the work and
// a(result) takes its result.
package com.umeng.socialize.common;

public abstract class s {
    protected abstract Object b();

    protected void a(Object result) {
    }
}
