/*
 * Shows a business-card share sheet that fills a card with the sharer's name, phone, company, job,
 * avatar and a generated QR code, then lets the user copy the link, save the card image or pass it
 * to ShareUtil.shareToWx. init wires the click handlers, reads shareInfo from the intent and waits
 * for the first layout pass. That pass sizes the card, scales the card's children through
 * resetLocation and getSp, and slides the sheet in. Three card views act as a style picker, and
 * createShareBitmap renders the drawArea in whichever style is chosen. close reverses the entry
 * animation and finishes after the same 250 ms.
 */
package com.rs.yunstone.controller

import android.Manifest
import android.animation.ObjectAnimator
import android.content.ClipData
import android.content.ClipboardManager
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Canvas
import android.graphics.Color
import android.view.ViewGroup
import android.view.ViewTreeObserver

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat

import com.bumptech.glide.request.RequestOptions
import com.rs.yunstone.R
import com.rs.yunstone.app.GlideApp
import com.rs.yunstone.databinding.ActivityBitmapShareBinding
import com.rs.yunstone.helper.ClickEventDispatcher
import com.rs.yunstone.helper.FilePathConstant
import com.rs.yunstone.http.Transformer
import com.rs.yunstone.model.BusinessCardShareInfo
import com.rs.yunstone.model.Events
import com.rs.yunstone.tpl.ShareEnableActivity
import com.rs.yunstone.util.DensityUtils
import com.rs.yunstone.util.ImageUtils
import com.rs.yunstone.util.QRCodeUtil
import com.rs.yunstone.util.ScreenUtil
import com.rs.yunstone.util.ShareUtil
import com.tbruyelle.rxpermissions2.RxPermissions

import io.reactivex.Observable
import io.reactivex.observers.DisposableObserver

import org.greenrobot.eventbus.Subscribe

class BitmapShareActivity : ShareEnableActivity<ActivityBitmapShareBinding>() {

    /**
     * Set once in init from the extra "DATA". Every later use applies !!, so a missing extra
     * throws at the first text assignment in init.
     */
    var shareInfo: BusinessCardShareInfo? = null

    override fun init() {
        setListener()
        // Sizes are only real after layout, so the work waits for a global layout callback. It
        // unregisters itself first, so the layout changes made below do not trigger it again.
        binding.vEmpty.viewTreeObserver.addOnGlobalLayoutListener(object : ViewTreeObserver.OnGlobalLayoutListener{
            override fun onGlobalLayout() {
                binding.vEmpty.viewTreeObserver.removeOnGlobalLayoutListener(this)

                val param = binding.ivCardBg.layoutParams
                val ivCardOldH = binding.ivCardBg.height
                val infoLayoutOldH = binding.llContent.height
                // The card background keeps a 448:280 width-to-height ratio. For example, a width
                // of 896 gives a height of 560.
                param.height = (binding.ivCardBg.width * 280) / 448
                // The old height is read before the new params are applied, so this is how far the
                // card grows, or shrinks when negative. The content block grows by the same
                // amount.
                val offsetHeight = param.height - ivCardOldH
                binding.ivCardBg.layoutParams = param

                val flContentHeight = binding.flContent.height
                val mShareContentHeight = binding.activityShareContent.height
                // Only when the grown content fits above the share panel is it centred, with half
                // the leftover space as its top margin. For example, flContent 1600, panel 500,
                // info 700 and offset 100 give (1100 - 800) / 2 = 150.
                if (offsetHeight + infoLayoutOldH < flContentHeight - mShareContentHeight){
                    val params: ViewGroup.MarginLayoutParams = binding.llContent.layoutParams as ViewGroup.MarginLayoutParams
                    params.topMargin = (flContentHeight - mShareContentHeight - (offsetHeight + infoLayoutOldH)) / 2
                    binding.llContent.layoutParams = params
                }
                // The computed height is passed because the view has not been re-laid out yet and
                // still reports the old height.
                resetLocation(param.height)

                binding.vEmpty.alpha = 0f
                ObjectAnimator.ofFloat(binding.vEmpty, "alpha", 1.0f).setDuration(250).start()
                // The panel starts one panel-height below its place and slides up while the
                // backdrop fades in. close runs the same two animations backwards.
                binding.activityShareContent.translationY = binding.activityShareContent.height.toFloat()
                ObjectAnimator.ofFloat(binding.activityShareContent, "translationY", 0f).setDuration(250).start()
            }
        })

        shareInfo = intent.getParcelableExtra("DATA")
        binding.cardView1.isSelected = true

        binding.tvUserName.text = shareInfo!!.fullName
        binding.tvPhone.text = shareInfo!!.phone
        binding.tvCompany.text = shareInfo!!.companyName
        binding.tvJob.text = shareInfo!!.roleName
        GlideApp.with(this)
                .asBitmap()
                .load(shareInfo!!.photo)
                .apply(RequestOptions.placeholderOf(R.drawable.ic_default_user_head).error(R.drawable.ic_default_user_head))
                .into(binding.ivUserHead)

        // The map step writes a 500x500 QR image of the qrcode link, using the app's round logo
        // bitmap, to a timestamp-named file under filesDir. It then emits that file's path.
        Observable.just(shareInfo!!.qrcode)
                .map {
                    //本地二维码地址
                    val fileName = System.currentTimeMillis().toString() + ".jpg"
                    val localCodeImg = mContext.filesDir.absolutePath + "/" + fileName
                    //根据链接生成二维码
                    QRCodeUtil.createQRImage(shareInfo!!.qrcode, 500, 500, 2, BitmapFactory.decodeResource(resources, R.mipmap.app_logo_round), localCodeImg)
                    localCodeImg
                }
                .compose(Transformer.threadChange())
                .subscribe(object : DisposableObserver<String>() {
                    override fun onComplete() {

                    }

                    override fun onNext(localCodeImg: String) {
                        GlideApp.with(mContext).load("file://$localCodeImg").into(binding.ivQRCode)
                    }

                    override fun onError(e: Throwable) {

                    }
                })
    }

    /**
     * 按卡片空白部分 尺寸计算个部分距离 文字大小
     */
    private fun resetLocation(layoutHeight: Int) {
        // Every size here is a fraction of the card height, with 188 as the reference height, and
        // integer division truncates. For example, a height of 376 gives the name a top margin of
        // 6, a height of 44 and a left margin of 30.
        val userNameParams = binding.tvUserName.layoutParams as ConstraintLayout.LayoutParams
        userNameParams.topMargin = layoutHeight * 3 / 188
        userNameParams.height = layoutHeight * 22 / 188
        userNameParams.leftMargin = layoutHeight * 15 / 188
        val leftMargin = userNameParams.leftMargin
        binding.tvUserName.setTextSize(getSp(16, layoutHeight))
        binding.tvUserName.layoutParams = userNameParams

        val userIconParams = binding.ivUserHead.layoutParams as ConstraintLayout.LayoutParams
        userIconParams.topMargin = layoutHeight * 33 / 188
        userIconParams.leftMargin = layoutHeight * 24 / 188
        userIconParams.height = layoutHeight * 50 / 188
        // Width is copied from height, so the avatar stays square.
        userIconParams.width = userIconParams.height
        binding.ivUserHead.layoutParams = userIconParams

        val phoneParams = binding.tvPhone.layoutParams as ConstraintLayout.LayoutParams
        phoneParams.topMargin = layoutHeight * 1 / 188
        // The phone lines up with the name's left edge, and below the job lines up with the
        // company's.
        phoneParams.leftMargin = leftMargin
        binding.tvPhone.setTextSize(getSp(12, layoutHeight))
        binding.tvPhone.layoutParams = phoneParams

        val companyParams = binding.tvCompany.layoutParams as ConstraintLayout.LayoutParams
        companyParams.bottomMargin = layoutHeight * 2 / 188
        companyParams.leftMargin = layoutHeight * 20 / 188
        val companyLeftMargin = companyParams.leftMargin
        binding.tvCompany.setTextSize(getSp(14, layoutHeight))
        binding.tvCompany.layoutParams = companyParams

        val jobParams = binding.tvJob.layoutParams as ConstraintLayout.LayoutParams
        jobParams.leftMargin = companyLeftMargin
        jobParams.bottomMargin = layoutHeight * 21 / 188
        binding.tvJob.setTextSize(getSp(12, layoutHeight))
        binding.tvJob.layoutParams = jobParams

        val qrCodeParams = binding.ivQRCode.layoutParams as ConstraintLayout.LayoutParams
        qrCodeParams.height = layoutHeight * 60 / 188
        qrCodeParams.width = qrCodeParams.height
        qrCodeParams.bottomMargin = layoutHeight * 17 / 188
        qrCodeParams.rightMargin = qrCodeParams.bottomMargin
        binding.ivQRCode.layoutParams = qrCodeParams
    }

    /**
     * Scales a design size by layoutHeight/188 into pixels and converts them to sp, because
     * setTextSize takes sp. For example, 16 at a height of 376 gives 32 px before conversion.
     * Multiplying before dividing keeps integer precision.
     */
    private fun getSp(id: Int, layoutHeight: Int):Float{
        val textSize = (id*layoutHeight).div(188)
        return DensityUtils.px2sp(mContext, textSize).toFloat()
    }

    /**
     * Both animations last 250 ms, and finish is posted after the same delay so the sheet is fully
     * hidden first. overridePendingTransition(0,0) then stops a second window animation.
     */
    private fun close(){
        ObjectAnimator.ofFloat(binding.vEmpty, "alpha", 0.0f).setDuration(250).start()
        ObjectAnimator.ofFloat(binding.activityShareContent,"translationY", binding.activityShareContent.height.toFloat()).setDuration(250).start()
        binding.activityShareContent.postDelayed(Runnable {
            finish()
            overridePendingTransition(0,0)
        }, 250)

    }

    /**
     * Back runs the exit animation instead of finishing at once.
     */
    override fun onBackPressed() {
        close()
    }

    fun setListener() {
        binding.cancelShareLayout.setOnClickListener { close() }
        binding.vEmpty.setOnClickListener { close() }

        binding.tvWxSession.setOnClickListener {
            // Sharing builds the bitmap first, then finishes directly without the exit animation.
            wxShare(0)
            finish()
        }

        binding.tvWxCircle.setOnClickListener {
            wxShare(1)
            finish()
        }

        // Copies the qrcode link as plain text, labelled with the full name. A failure is only
        // printed, and the sheet still closes and shows the success toast.
        binding.tvCopyLink.setOnClickListener {
            try {
                val copyProp: ClipboardManager = getSystemService(CLIPBOARD_SERVICE) as ClipboardManager
                val clip: ClipData = ClipData.newPlainText(shareInfo!!.fullName, shareInfo!!.qrcode)
                copyProp.setPrimaryClip(clip)
            } catch (e: Exception) {
                e.printStackTrace()
            }
            close()
            toast(R.string.copy_ok)
        }

        binding.tvSave.setOnClickListener {
            // The card is saved only when the storage permission is granted, and a denial does
            // nothing. The bitmap is rendered at that moment, so it uses the current style.
            RxPermissions(this@BitmapShareActivity).request(Manifest.permission.WRITE_EXTERNAL_STORAGE).subscribe {
                when(it){
                    true -> {
                        ImageUtils.saveBitmapToFile(mContext, createShareBitmap(),FilePathConstant.PhotoPath, true)
                        toast(R.string.save_success)
                    }
                    else -> {}
                }
            }
        }

        // The three card views work as a radio group: picking one selects it and deselects the
        // other two, and tapping the selected one is ignored. init marks cardView1 selected, so
        // tapping it first does nothing.
        binding.cardView1.setOnClickListener {
            if (binding.cardView1.isSelected) {
                return@setOnClickListener
            } else {
                binding.cardView1.isSelected = true
                binding.cardView2.isSelected = false
                binding.cardView3.isSelected = false
                binding.cardView1.setShadowColor(ContextCompat.getColor(mContext, R.color.main_color))
                binding.cardView2.setShadowColor(Color.parseColor("#FFFFFF"))
                binding.cardView3.setShadowColor(Color.parseColor("#FFFFFF"))
                // Each style sets the background image, the outer shadow and the text colours
                // together, so switching styles never leaves another style's colours behind.
                binding.ivCardBg.setImageResource(R.drawable.s_mp_img_01)
                binding.cardShadow.setShadowColor(Color.parseColor("#999999"))
                binding.tvPhone.setTextColor(Color.parseColor("#333333"))
                binding.tvUserName.setTextColor(Color.parseColor("#333333"))
                binding.tvCompany.setTextColor(Color.parseColor("#666666"))
                binding.tvJob.setTextColor(Color.parseColor("#666666"))
            }
        }

        binding.cardView2.setOnClickListener {
            if (binding.cardView2.isSelected) {
                return@setOnClickListener
            } else {
                binding.cardView2.isSelected = true
                binding.cardView1.isSelected = false
                binding.cardView3.isSelected = false

                binding.cardView2.setShadowColor(ContextCompat.getColor(mContext, R.color.main_color))
                binding.cardView1.setShadowColor(Color.parseColor("#FFFFFF"))
                binding.cardView3.setShadowColor(Color.parseColor("#FFFFFF"))
                binding.ivCardBg.setImageResource(R.drawable.s_mp_img_bg03)
                binding.cardShadow.setShadowColor(Color.parseColor("#F3E2CC"))
                binding.tvPhone.setTextColor(Color.parseColor("#333333"))
                binding.tvUserName.setTextColor(Color.parseColor("#333333"))
                binding.tvCompany.setTextColor(Color.parseColor("#666666"))
                binding.tvJob.setTextColor(Color.parseColor("#666666"))
            }
        }

        binding.cardView3.setOnClickListener {
            if (binding.cardView3.isSelected) {
                return@setOnClickListener
            } else {
                binding.cardView3.isSelected = true
                binding.cardView2.isSelected = false
                binding.cardView1.isSelected = false
                binding.cardView3.setShadowColor(ContextCompat.getColor(mContext, R.color.main_color))
                binding.cardView1.setShadowColor(Color.parseColor("#FFFFFF"))
                binding.cardView2.setShadowColor(Color.parseColor("#FFFFFF"))
                // This style uses one colour for all four texts, given with an alpha byte.
                binding.ivCardBg.setImageResource(R.drawable.s_mp_img_bg)
                binding.cardShadow.setShadowColor(Color.parseColor("#44423E"))
                binding.tvPhone.setTextColor(Color.parseColor("#FFBB9276"))
                binding.tvCompany.setTextColor(Color.parseColor("#FFBB9276"))
                binding.tvUserName.setTextColor(Color.parseColor("#FFBB9276"))
                binding.tvJob.setTextColor(Color.parseColor("#FFBB9276"))
            }
        }
    }

    /**
     * 将视图转换为图片，用于分享
     */
    private fun createShareBitmap(): Bitmap {
        // The bitmap is screen-width wide and as tall as drawArea, and drawArea is drawn centred
        // on a white fill. For example, a 1080 screen and a 1000-wide area give a horizontal shift
        // of 40, and the vertical shift is 0 because the heights match.
        val bitmap = Bitmap.createBitmap(ScreenUtil.getScreenWidth(mContext), binding.drawArea.height, Bitmap.Config.ARGB_8888)
        val canvas = Canvas(bitmap)
        val w: Int = binding.drawArea.width
        val h: Int = binding.drawArea.height
        canvas.drawColor(Color.WHITE)
        canvas.translate(
                (bitmap.width / 2 - w / 2).toFloat(),
                (bitmap.height / 2 - h / 2).toFloat()
        )
        binding.drawArea.draw(canvas)
        canvas.save()
        return bitmap
    }

    private fun wxShare(scene: Int) {
        // The scene value is passed through unchanged: 0 comes from the session button and 1 from
        // the circle button.
        ShareUtil.shareToWx(mContext, createShareBitmap(), this@BitmapShareActivity,scene)
    }

    @Subscribe
    fun onEventMainThread(event: Events.LoginEvent) {
        // Acts only on a login and only when ClickEventDispatcher reports this activity as the
        // holder of the delayed event. It then releases the event, opens ConversationListActivity
        // with shareInfo under "shareInfo" and closes the sheet.
        if (event.isLogin && ClickEventDispatcher.isDelayEventObj(this)) {
            ClickEventDispatcher.release()
            startActivity(Intent(mContext, ConversationListActivity::class.java).putExtra("shareInfo", shareInfo))
            close()
        }
    }
}
