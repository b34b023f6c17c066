/*
 * Lets the user edit one piece of text passed in by the caller and returns the edited text as an
 * activity result. init reads the title, starting text and hint from intent extras, fills the
 * views, and only then attaches the listeners. A text watcher enables saving only when the text is
 * non-empty and differs from the starting value.
 */
package com.rs.yunstone.controller

import android.app.Activity
import android.content.Intent
import android.text.Editable
import android.view.View
import com.rs.yunstone.app.ViewBindingActivity
import com.rs.yunstone.databinding.ActivityTextEditBinding
import com.rs.yunstone.listener.TextWatchImpl
import com.rs.yunstone.util.InputUtil

class TextEditActivity : ViewBindingActivity<ActivityTextEditBinding>() {

    private var title: String? = null
    /**
     * Holds the starting text. afterTextChanged compares the current text against it, so it must
     * keep the original value.
     */
    private var editText: String? = null
    private var editHint: String? = null
    override fun init() {
        title = intent.getStringExtra("title")
        editText = intent.getStringExtra("editText")
        editHint = intent.getStringExtra("editHint")
        binding.etContent.hint = editHint
        binding.tvTitle.text = title
        binding.etContent.setText(editText)
        // Puts the cursor at the end of the prefilled text. The text is set before setListener
        // runs, so filling the field does not fire the watcher and the buttons keep their layout
        // state until the first edit.
        binding.etContent.setSelection(binding.etContent.length())

        setListener()

    }

    fun setListener() {
        binding.etContent.addTextChangedListener(object : TextWatchImpl() {
            override fun afterTextChanged(s: Editable?) {
                // InputUtil.limit runs on the Editable before the checks below, so the visibility
                // and enable decisions see the text as it is after that call.
                InputUtil.limit(s, " ", "\n")
                binding.ivClean.visibility =
                    if (s!!.isNotEmpty()) View.VISIBLE else View.INVISIBLE
                // For example, with original "abc", typing "abcd" enables saving, while deleting
                // back to "abc" or to "" disables it.
                binding.btnTitleRight.isEnabled =
                    s.toString() != editText && s.isNotEmpty()
                binding.tvSave.isEnabled =
                    s.toString() != editText && s.isNotEmpty()

            }
        })
        binding.btnTitleLeft.setOnClickListener {
            hideKeyBord()
            finish()
        }
        binding.btnTitleRight.setOnClickListener {
            hideKeyBord()
            val intent = Intent()
            // The caller reads the edited text from "newContent". Leaving through btnTitleLeft
            // sets no result.
            intent.putExtra("newContent", binding.etContent.text.toString())
            setResult(Activity.RESULT_OK, intent)
            finish()
        }
        binding.ivClean.setOnClickListener {
            binding.etContent.setText("")
        }

    }

}
