/*
 * Stand-in for the JumpingBeans library (net.frakbot:jumpingbeans), which the registry does not serve: only the
 * members the app calls. Each span lifts its character and lets it fall again, one after another, while the text shows.
 */
package net.frakbot.jumpingbeans;

import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.widget.TextView;

import java.lang.ref.WeakReference;

public final class JumpingBeans {
    private final JumpingBeansSpan[] jumpingBeans;
    private final WeakReference<TextView> textView;

    public JumpingBeans(JumpingBeansSpan[] jumpingBeans, TextView textView) {
        this.jumpingBeans = jumpingBeans;
        this.textView = new WeakReference<>(textView);
    }

    public JumpingBeansSpan[] getJumpingBeans() {
        return jumpingBeans;
    }

    public WeakReference<TextView> getTextView() {
        return textView;
    }

    /** Stops every span and takes them off the text. */
    public void stopJumping() {
        for (JumpingBeansSpan bean : jumpingBeans) {
            if (bean != null) bean.teardown();
        }
        TextView view = textView.get();
        if (view != null && view.getText() instanceof Spanned) {
            SpannableStringBuilder text = new SpannableStringBuilder(view.getText());
            for (JumpingBeansSpan span : text.getSpans(0, text.length(), JumpingBeansSpan.class)) {
                text.removeSpan(span);
            }
            view.setText(text);
        }
    }
}
