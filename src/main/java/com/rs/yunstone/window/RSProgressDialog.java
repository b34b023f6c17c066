/*
 * Builds a loading dialog in the dialog_style theme whose content is the inflated progress layout.
 * The Builder collects the context and an optional hint, and build passes the Builder to the
 * private constructor, which shows the hint through setMessage.
 */
package com.rs.yunstone.window;

import android.app.Dialog;
import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;

import androidx.annotation.StringRes;

import com.rs.yunstone.R;
import com.rs.yunstone.databinding.DialogProgressLayoutBinding;

/**
 * Loading dialog: the animated logo with a hint text under it. Made by Builder.
 */
public class RSProgressDialog extends Dialog {
    private final DialogProgressLayoutBinding binding;

    private RSProgressDialog(Builder builder) {
        super(builder.context, R.style.dialog_style);
        binding = DialogProgressLayoutBinding.inflate(LayoutInflater.from(builder.context));
        setContentView(binding.getRoot());
        // A builder with no hint leaves hint null, which TextUtils.isEmpty treats as empty, so the
        // hint text starts hidden.
        setMessage(builder.hint);
    }

    /**
     * Replaces the hint; an empty hint hides the text.
     */
    public void setMessage(String message) {
        binding.tvHint.setText(message);
        binding.tvHint.setVisibility(TextUtils.isEmpty(message) ? View.GONE : View.VISIBLE);
    }

    public static class Builder {
        private final Context context;
        private String hint;

        public Builder(Context context) {
            this.context = context;
        }

        public Builder hint(String hint) {
            this.hint = hint;
            return this;
        }

        public Builder hint(@StringRes int hint) {
            // Resolves the string resource at once, so a later hint(String) call replaces it.
            this.hint = context.getString(hint);
            return this;
        }

        public RSProgressDialog build() {
            return new RSProgressDialog(this);
        }
    }
}
