/*
 * A PushListener that ignores every delivered object; AppUtils uses it as the download progress
 * listener.
 */
package com.dordavia.custom;

import com.dordavia.igexin.PushListener;

final class EmptyCallback implements PushListener {
    @Override
    public void deliver(Object obj) {
    }
}
