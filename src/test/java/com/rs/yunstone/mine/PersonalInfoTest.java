/*
 * Tests personal information for the user with phone 13914000002: name and sex saved through their
 * editor screens, the avatar uploaded through ImageInfoActivity and the cropper hand-off, a
 * 21-character name refused by the server, the name editor's save button, a required sex choice,
 * and binding and unbinding WeChat. Editors are started from the intent settings asked for, and
 * their results come back through returnResult; server state is then read with serverUser.
 */
package com.rs.yunstone.mine;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.widget.EditText;

import com.rs.yunstone.R;
import com.rs.yunstone.Settle;
import com.rs.yunstone.controller.ImageInfoActivity;
import com.rs.yunstone.controller.PersonalSettingActivity;
import com.rs.yunstone.controller.SexEditActivity;
import com.rs.yunstone.controller.TextEditActivity;
import com.rs.yunstone.model.Events;
import com.rs.yunstone.wxapi.AuthUserInfo;

import org.greenrobot.eventbus.EventBus;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.nio.charset.StandardCharsets;

/** Personal information (user 14002): name, sex, avatar and WeChat, kept by the server. */
@RunWith(RobolectricTestRunner.class)
public class PersonalInfoTest extends MineArea {

    /**
     * Logs in as 13914000002 and opens settings without a shop.
     */
    private PersonalSettingActivity personal() {
        login("13914000002");
        return start(PersonalSettingActivity.class, new Intent(context, PersonalSettingActivity.class).putExtra("hasShop", false));
    }

    /**
     * Opens the name editor from settings, types the name and saves; returnResult asserts the
     * editor is finishing and hands its result to settings, so an editor that stays open fails
     * here.
     */
    private TextEditActivity editName(PersonalSettingActivity personal, String name) {
        personal.findViewById(R.id.llModifyName).performClick();
        Intent asked = asked(personal, TextEditActivity.class);
        TextEditActivity edit = start(TextEditActivity.class, asked);
        ((EditText) edit.findViewById(R.id.etContent)).setText(name);
        edit.findViewById(R.id.btn_title_right).performClick();
        returnResult(personal, asked, edit);
        return edit;
    }

    @Test
    public void nameAndSexAreKeptByTheServer() {
        PersonalSettingActivity personal = personal();
        editName(personal, "吴先生");
        Settle.until(() -> "吴先生".equals(text(personal, R.id.tvUserName)));
        assertEquals("吴先生", text(personal, R.id.tvUserName));

        // Sex goes through the same path: the requested editor is started, female is chosen and
        // saved, and the result is returned to settings.
        personal.findViewById(R.id.llModifySex).performClick();
        Intent asked = asked(personal, SexEditActivity.class);
        SexEditActivity sex = start(SexEditActivity.class, asked);
        sex.findViewById(R.id.llFemale).performClick();
        sex.findViewById(R.id.btn_title_right).performClick();
        returnResult(personal, asked, sex);
        Settle.until(() -> "女".equals(text(personal, R.id.tvSex)));
        assertEquals("女", text(personal, R.id.tvSex));

        assertEquals("吴先生", serverUser().userName);
        assertEquals("女", serverUser().sex);
    }

    @Test
    public void avatarIsUploadedAndKeptByTheServer() throws Exception {
        PersonalSettingActivity personal = personal();
        personal.findViewById(R.id.llImage).performClick();
        ImageInfoActivity info = follow(personal, ImageInfoActivity.class);
        info.findViewById(R.id.tvEdit).performClick();
        File picked = picture("avatar-14002.png", "avatar of 14002");
        cropped(info, picked);
        // The upload finishes asynchronously; the test waits until the activity's URL points under
        // /files/img/, and the server's photo must then equal it.
        Settle.until(() -> info.getUrl() != null && info.getUrl().contains("/files/img/"));
        String photo = serverUser().userPhoto;
        assertEquals(info.getUrl(), photo);
        // The fetched avatar must be exactly the UTF-8 bytes written into the picked file.
        assertArrayEquals("avatar of 14002".getBytes(StandardCharsets.UTF_8), fetch(photo));
    }

    @Test
    public void tooLongNameIsRefusedByTheServer() {
        PersonalSettingActivity personal = personal();
        String before = text(personal, R.id.tvUserName);
        // This name has 21 characters, one over the limit of 20, so the server refuses it with a
        // toast and neither the label nor the server's name changes.
        editName(personal, "一二三四五六七八九十一二三四五六七八九十一");
        Settle.until(() -> "昵称不能超过20个字".equals(toast()));
        assertEquals("昵称不能超过20个字", toast());
        assertEquals(before, text(personal, R.id.tvUserName));
        assertEquals(before, serverUser().userName);

        // A valid name after the refusal still saves, so the refused edit leaves the editing flow
        // usable.
        editName(personal, "吴老板");
        Settle.until(() -> "吴老板".equals(text(personal, R.id.tvUserName)));
        assertEquals("吴老板", serverUser().userName);
    }

    @Test
    public void nameEditorOnlySavesAChangedName() {
        // The editor is started directly with a title and the current name, with no login.
        TextEditActivity edit = start(TextEditActivity.class, new Intent(context, TextEditActivity.class)
                .putExtra("title", "昵称").putExtra("editText", "吴采购"));
        EditText field = edit.findViewById(R.id.etContent);
        field.setText("吴采购");
        // The save button stays disabled for the unchanged name and for empty text, and is enabled
        // only once the text differs.
        assertFalse(edit.findViewById(R.id.btn_title_right).isEnabled());
        field.setText("");
        assertFalse(edit.findViewById(R.id.btn_title_right).isEnabled());
        field.setText("吴总");
        assertTrue(edit.findViewById(R.id.btn_title_right).isEnabled());
    }

    /** User 14004 has no sex stored, so nothing is marked. */
    @Test
    public void sexMustBeChosen() {
        login("13914000004");
        SexEditActivity sex = start(SexEditActivity.class);
        // Saving with nothing chosen shows the prompt toast and keeps the editor open.
        sex.findViewById(R.id.btn_title_right).performClick();
        assertEquals("请选择性别", toast());
        assertFalse(sex.isFinishing());
    }

    @Test
    public void weChatIsBoundWithTheAnswerOfItsAuthorisation() {
        PersonalSettingActivity personal = personal();
        personal.findViewById(R.id.llWxBind).performClick();
        // The WeChat authorisation answer is posted on EventBus as a WeChatEvent that carries
        // these ids.
        AuthUserInfo wx = new AuthUserInfo();
        wx.openid = "open-14002";
        wx.unionid = "union-14002";
        wx.nickname = "吴";
        wx.headimgurl = "";
        Events.WeChatEvent answer = new Events.WeChatEvent();
        answer.wxUser = wx;
        EventBus.getDefault().post(answer);
        // Binding completes asynchronously; the label then reads bound and the server's wechat
        // flag is true.
        Settle.until(() -> "已绑定".equals(text(personal, R.id.tvWxName)));
        assertEquals("已绑定", text(personal, R.id.tvWxName));
        assertTrue(serverUser().wechat);

        // Clicking the row while bound asks for confirmation; the positive button unbinds, the
        // label returns to unbound and the server flag becomes false.
        personal.findViewById(R.id.llWxBind).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.tvDialogPositiveBtn).performClick();
        Settle.until(() -> "未绑定".equals(text(personal, R.id.tvWxName)));
        assertFalse(serverUser().wechat);
    }
}
