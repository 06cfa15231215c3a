/*
 * Builds a themed dialog from a fixed layout. AlertBuilder collects texts, listeners, an optional
 * body view and a cancelable flag through chained setters, and create() applies them to a newly
 * inflated layout. Each optional part that was never set is hidden rather than shown empty. Button
 * clicks go through four small listener classes that hold both the builder and the new dialog, and
 * create() decides whether a button calls back or only dismisses. create() can run more than once
 * and returns a new dialog each time.
 */
package com.dordavia.custom;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.dordavia.R;

/**
 * @description: 自定义alert
 */
public class AlertBuilders extends Dialog {

    /**
     * Kept from the constructor argument, and the same context is passed to the Dialog superclass.
     */
    private Context context = null;

    public AlertBuilders(Context context) {
        super(context);
        this.context = context;
    }

    public AlertBuilders(Context context, int themeResId) {
        super(context, themeResId);
        this.context = context;
    }

    protected AlertBuilders(Context context, boolean cancelable, OnCancelListener cancelListener) {
        super(context, cancelable, cancelListener);
        this.context = context;
    }

    /**
     * Holds settings only and shows nothing until create() runs; every setter returns this so
     * calls can be chained.
     */
    public static class AlertBuilder {

        private Context context = null;
        private String message;
        private String title;
        private String positiveText;
        private String negativeText;
        private View contentView;
        /**
         * Defaults to true, so a dialog built without setCancelable() can be closed with the back
         * key.
         */
        private boolean cancelable = true;
        /**
         * Package-private because PositiveClickListener and NegativeClickListener read these
         * fields when a click happens. A listener replaced on the builder after create() is
         * therefore the one called, as long as one was already set when create() ran.
         */
        DialogInterface.OnClickListener positiveListener;
        DialogInterface.OnClickListener negativeListener;

        public AlertBuilder(Context context) {
            this.context = context;
        }

        public AlertBuilder setMessage(String message) {
            this.message = message;
            return this;
        }

        /**
         * The int overloads take a string resource id and resolve it at once through
         * context.getText().
         */
        public AlertBuilder setMessage(int message) {
            this.message = (String) context.getText(message);
            return this;
        }

        public AlertBuilder setTitle(int title) {
            this.title = (String) context.getText(title);
            return this;
        }

        public AlertBuilder setTitle(String title) {
            this.title = title;
            return this;
        }

        public AlertBuilder setContentView(View v) {
            this.contentView = v;
            return this;
        }

        public AlertBuilder setPositiveButton(int positiveText,
                                              DialogInterface.OnClickListener listener) {
            this.positiveText = (String) context.getText(positiveText);
            this.positiveListener = listener;
            return this;
        }

        public AlertBuilder setPositiveButton(String positiveText,
                                              DialogInterface.OnClickListener listener) {
            this.positiveText = positiveText;
            this.positiveListener = listener;
            return this;
        }

        public AlertBuilder setNegativeButton(int negativeText,
                                              DialogInterface.OnClickListener listener) {
            this.negativeText = (String) context.getText(negativeText);
            this.negativeListener = listener;
            return this;
        }

        public AlertBuilder setNegativeButton(String negativeText,
                                              DialogInterface.OnClickListener listener) {
            this.negativeText = negativeText;
            this.negativeListener = listener;
            return this;
        }

        public AlertBuilder setCancelable(boolean cancelable) {
            this.cancelable = cancelable;
            return this;
        }

        /**
         * Applies every builder field to a new dialog in one pass. Texts are copied into the
         * views, so builder changes made afterwards do not alter a dialog already returned, except
         * the click callbacks described on the listener fields.
         */
        @SuppressWarnings("deprecation")
        public AlertBuilders create() {
            LayoutInflater inflater = (LayoutInflater) context
                    .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            // instantiate the dialog with the custom Theme
            final AlertBuilders dialog = new AlertBuilders(context,
                    R.style.specificProgressDialog);
            // Inflated without a parent, so the root's XML layout params are not applied. The next
            // call supplies full width and content-wrapping height instead.
            final View layout = inflater.inflate(R.layout.specific_dialog,
                    null);
            dialog.addContentView(layout, new ViewGroup.LayoutParams(
                    ViewGroup.LayoutParams.FILL_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
            // set the dialog title
            if (title != null) {
                ((TextView) layout.findViewById(R.id.title))
                        .setText(title);
            } else {
                // if no title is set, the title bar is removed
                ((TextView) layout.findViewById(R.id.title))
                        .setVisibility(View.GONE);
            }

            // A button appears only when its text is set. A listener given without text leaves the
            // button hidden.
            if (positiveText != null) {
                // set the positive button
                ((Button) layout.findViewById(R.id.positiveBtn))
                        .setText(positiveText);
                // A button without a listener still closes the dialog through a dismiss-only
                // handler. With a listener, the click is forwarded and the dialog stays open
                // unless the callback closes it.
                if (positiveListener != null) {
                    ((Button) layout.findViewById(R.id.positiveBtn))
                            .setOnClickListener(new PositiveClickListener(this,dialog));
                } else {
                    ((Button) layout.findViewById(R.id.positiveBtn))
                            .setOnClickListener(new PositiveDismissListener(this,dialog));
                }
            } else {
                // if no positive button is set, the positive button is removed
                layout.findViewById(R.id.positiveBtn).setVisibility(
                        View.GONE);
            }

            if (negativeText != null) {
                // set the negative button
                ((Button) layout.findViewById(R.id.negativeBtn))
                        .setText(negativeText);
                if (negativeListener != null) {
                    ((Button) layout.findViewById(R.id.negativeBtn))
                            .setOnClickListener(new NegativeClickListener(this,dialog));
                } else {
                    ((Button) layout.findViewById(R.id.negativeBtn))
                            .setOnClickListener(new NegativeDismissListener(this,dialog));
                }
            } else {
                // if no negative button is set, the
                // negative button is removed
                layout.findViewById(R.id.negativeBtn).setVisibility(
                        View.GONE);
                // dialogLine is hidden only here, so it stays visible whenever a negative button
                // is shown.
                layout.findViewById(R.id.dialogLine).setVisibility(
                        View.GONE);
            }

            // message takes precedence over contentView, so contentView is ignored when both are
            // set. When neither is set, the content area keeps the children it was inflated with.
            if (message != null) {
                // set the content message
                ((TextView) layout.findViewById(R.id.message)).setText(message);
            } else {
                // The custom view replaces every child of R.id.content, including the message
                // TextView, and is sized to fill that container.
                if (contentView != null) {
                    // if no message set
                    // add the contentView to the alertDialog body
                    ((LinearLayout) layout.findViewById(R.id.content))
                            .removeAllViews();
                    ((LinearLayout) layout.findViewById(R.id.content))
                            .addView(contentView, new ViewGroup.LayoutParams(
                                    ViewGroup.LayoutParams.FILL_PARENT,
                                    ViewGroup.LayoutParams.FILL_PARENT));
                }
            }
            dialog.setContentView(layout);
            // The returned dialog has not been shown yet, so the caller still has to call show().
            dialog.setCancelable(cancelable);
            return dialog;
        }
    }

}
