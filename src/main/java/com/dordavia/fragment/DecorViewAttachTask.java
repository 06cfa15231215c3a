/*
 * Runnable that, while the fragment still has an activity, passes that window's
 * android.R.id.content view to bindClickListeners. Any exception thrown during this is ignored.
 */
package com.dordavia.fragment;

class DecorViewAttachTask implements Runnable {

    final BaseFragment fragment;

    DecorViewAttachTask(BaseFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void run() {
        try {
            if (fragment.getActivity() != null) {
                fragment.bindClickListeners(fragment.getActivity().getWindow()
                        .getDecorView().findViewById(android.R.id.content));
            }
        } catch (Exception ignored) {
        }
    }
}
