/*
 * Tests the company screen of office O2141: the admin (13914000001) edits name, contact and logo
 * and the settings screen shows the new name; an empty name is refused; a member (13914000003)
 * leaves the company and ends up logged out. The company screen is started from the intent the
 * settings screen asked for, and that intent is kept so returnResult can answer the same request.
 * The server's record comes from GetPlatform with the office code.
 */
package com.rs.yunstone.mine;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import android.content.Intent;
import android.view.View;
import android.widget.EditText;

import com.rs.yunstone.R;
import com.rs.yunstone.Settle;
import com.rs.yunstone.controller.PersonalSettingActivity;
import com.rs.yunstone.controller.login.CorporateInformationActivity;
import com.rs.yunstone.controller.login.WithdrawnActivity;
import com.rs.yunstone.http.HttpUtil;
import com.rs.yunstone.http.SimpleRequest;
import com.rs.yunstone.http.services.UserService;
import com.rs.yunstone.model.PlatformInfo;
import com.rs.yunstone.model.User;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.nio.charset.StandardCharsets;

/** The company of the user (office O2141): the admin edits it, a member leaves it. */
@RunWith(RobolectricTestRunner.class)
public class CompanyTest extends MineArea {
    private PersonalSettingActivity personal;
    /**
     * The request the settings screen made for the company screen; returnResult needs this same
     * intent to deliver the result.
     */
    private Intent asked;

    /**
     * Logs in with the given phone, opens settings with a shop, clicks the office row and starts
     * the requested company screen, then waits until the company name field is filled from the
     * server.
     */
    private CorporateInformationActivity company(String phone) {
        login(phone);
        personal = start(PersonalSettingActivity.class, new Intent(context, PersonalSettingActivity.class).putExtra("hasShop", true));
        personal.findViewById(R.id.llModifyOffice).performClick();
        asked = asked(personal, CorporateInformationActivity.class);
        CorporateInformationActivity company = start(CorporateInformationActivity.class, asked);
        Settle.until(() -> text(company, R.id.etCompanyName).length() > 0);
        return company;
    }

    private static PlatformInfo serverCompany() {
        return HttpUtil.getUtil().getService(UserService.class)
                .GetPlatform(new SimpleRequest("officeCode", "O2141").build()).toBlocking().first().data;
    }

    @Test
    public void adminEditsTheCompanyAndItsLogo() throws Exception {
        CorporateInformationActivity company = company("13914000001");
        // The save row is visible for the admin; for a member the same row is GONE.
        assertEquals(View.VISIBLE, company.findViewById(R.id.llSave).getVisibility());
        company.findViewById(R.id.ivImage).performClick();
        // The picked file holds the UTF-8 bytes of "logo of O2141", and the test later fetches the
        // stored logo and compares exactly those bytes.
        cropped(company, picture("logo-O2141.png", "logo of O2141"));
        // Saving only starts once the latest dialog has closed after the logo was handed over.
        Settle.until(() -> !ShadowDialog.getLatestDialog().isShowing());
        ((EditText) company.findViewById(R.id.etCompanyName)).setText("厦门周氏石业有限公司");
        ((EditText) company.findViewById(R.id.etContactName)).setText("周总");
        company.findViewById(R.id.llSave).performClick();
        Settle.until(company::isFinishing);
        // returnResult asserts that the company screen is finishing and passes its result to
        // settings, which then shows the new office name.
        returnResult(personal, asked, company);
        assertEquals("厦门周氏石业有限公司", text(personal, R.id.tvOfficeName));

        PlatformInfo saved = serverCompany();
        assertEquals("厦门周氏石业有限公司", saved.orgName);
        assertEquals("周总", saved.contactName);
        assertArrayEquals("logo of O2141".getBytes(StandardCharsets.UTF_8), fetch(saved.orgLogo));
    }

    @Test
    public void emptyCompanyNameIsNotSaved() {
        CorporateInformationActivity company = company("13914000001");
        // The server's name is read before the attempt, to show the refused save left it
        // unchanged.
        String before = serverCompany().orgName;
        ((EditText) company.findViewById(R.id.etCompanyName)).setText("");
        company.findViewById(R.id.llSave).performClick();
        assertEquals("请输入企业名称", toast());
        assertFalse(company.isFinishing());
        assertEquals(before, serverCompany().orgName);
    }

    @Test
    public void memberLeavesTheCompanyAndIsLoggedOut() {
        CorporateInformationActivity company = company("13914000003");
        assertEquals(View.GONE, company.findViewById(R.id.llSave).getVisibility());
        // Leaving takes a confirmation; after the screen finishes, the status screen it starts
        // reports success and the server's office code is empty.
        company.findViewById(R.id.llExiCompany).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.tvSure).performClick();
        Settle.until(company::isFinishing);
        WithdrawnActivity result = follow(company, WithdrawnActivity.class);
        assertEquals("退出成功", text(result, R.id.tvStatus));
        assertEquals("", serverUser().officeCode);
        result.findViewById(R.id.btnNext).performClick();
        // Pressing next on the status screen leaves no user logged in.
        assertFalse(User.isLogin());
    }
}
