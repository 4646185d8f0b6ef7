/*
 * Checks LockTypeUtils in three areas: the icon chosen for each lock type when closed and when
 * open, the letter checks on lock codes and type strings, and the fingerprint support check. That
 * check refuses with a dialog for each unmet condition in turn. The fingerprint test runs inside
 * HomeActivity and changes Robolectric's permission, fingerprint and keyguard shadows one at a
 * time.
 */
package com.renvetix.core.utils;

import android.Manifest;
import android.app.Application;
import android.app.KeyguardManager;
import android.content.Context;
import android.widget.TextView;

import com.renvetix.klic.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowFingerprintManager;

import com.renvetix.y.activity.HomeActivity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class LockTypeUtilsTest {

    @Test
    public void eachLockTypeHasItsClosedAndOpenIcon() {
        // Each row holds a type code, its closed icon and its open icon. The two G types are told
        // apart by their second letter. X1 and the empty string fall back to the g_b pair, and K1
        // gets the closed g_b icon in both states.
        Object[][] icons = {
                {"Q1", R.mipmap.lock_type_q, R.mipmap.lock_type_q_open},
                {"C1", R.mipmap.lock_type_c, R.mipmap.lock_type_c_open},
                {"U1", R.mipmap.lock_type_u, R.mipmap.lock_type_u_open},
                {"Z1", R.mipmap.lock_type_z, R.mipmap.lock_type_z_open},
                {"H1", R.mipmap.lock_type_h, R.mipmap.lock_type_h_open},
                {"M1", R.mipmap.lock_type_m, R.mipmap.lock_type_m_open},
                {"GJ", R.mipmap.lock_type_g_j, R.mipmap.lock_type_g_j_open},
                {"GB", R.mipmap.lock_type_g_b, R.mipmap.lock_type_g_b_open},
                {"X1", R.mipmap.lock_type_g_b, R.mipmap.lock_type_g_b_open},
                {"", R.mipmap.lock_type_g_b, R.mipmap.lock_type_g_b_open},
                {"K1", R.mipmap.lock_type_g_b, R.mipmap.lock_type_g_b},
        };
        for (Object[] icon : icons) {
            // The type code leads each message, so a failure names its row.
            assertEquals(icon[0] + " closed", icon[1], LockTypeUtils.getLockTypeIcon((String) icon[0], false));
            assertEquals(icon[0] + " open", icon[2], LockTypeUtils.getLockTypeIcon((String) icon[0], true));
        }
    }

    @Test
    public void lockCodesAreCheckedByTheirLetters() {
        // Codes pass or fail on the second letter (G, A and C pass, B fails) and on the digits
        // (XG01 passes, XG02 fails). A null code and a three-character code are both refused.
        assertTrue(LockTypeUtils.isValidLockCode("XG01"));
        assertTrue(LockTypeUtils.isValidLockCode("XA21"));
        assertTrue(LockTypeUtils.isValidLockCode("XC01"));
        assertFalse(LockTypeUtils.isValidLockCode("XB01"));
        assertFalse(LockTypeUtils.isValidLockCode("XG02"));
        assertFalse(LockTypeUtils.isValidLockCode(null));
        assertFalse(LockTypeUtils.isValidLockCode("XG0"));
        // hasTypeN needs the N in front: NG passes and GN fails.
        assertTrue(LockTypeUtils.hasTypeN("NG"));
        assertFalse(LockTypeUtils.hasTypeN("GN"));
        assertTrue(LockTypeUtils.isTypeT("NT"));
        assertTrue(LockTypeUtils.isTypeBOrJ("NB") && LockTypeUtils.isTypeBOrJ("NJ"));
        assertFalse(LockTypeUtils.isTypeBOrJ("NT"));
        assertTrue(LockTypeUtils.isTypeJ("NJ"));
        assertFalse(LockTypeUtils.isTypeJ("NB"));
        assertFalse(LockTypeUtils.checkTypeF("NF") || LockTypeUtils.checkTypeG("NG"));
        // The empty string counts as alphanumeric; a single char that is neither letter nor digit,
        // such as -, makes the check fail.
        assertTrue(LockTypeUtils.isAlphanumeric("Ab09") && LockTypeUtils.isAlphanumeric(""));
        assertFalse(LockTypeUtils.isAlphanumeric("A-1"));
    }

    @Test
    public void fingerprintSupportRefusesWithADialogUntilAllIsSet() {
        Application app = RuntimeEnvironment.getApplication();
        HomeActivity home = Robolectric.setupActivity(HomeActivity.class);
        // Each refusal is provoked by breaking one condition while all earlier ones hold. This
        // shows the order of the checks: permission, then hardware, then enrolled fingerprints,
        // then a secure lock screen.
        shadowOf(app).denyPermissions(Manifest.permission.USE_FINGERPRINT);
        assertRefused(home, R.string.no_fingerprint);
        shadowOf(app).grantPermissions(Manifest.permission.USE_FINGERPRINT);
        ShadowFingerprintManager fingerprints = Shadow.extract(app.getSystemService(Context.FINGERPRINT_SERVICE));
        fingerprints.setIsHardwareDetected(false);
        assertRefused(home, R.string.no);
        fingerprints.setIsHardwareDetected(true);
        fingerprints.setHasEnrolledFingerprints(false);
        assertRefused(home, R.string.no_fingerprints);
        fingerprints.setHasEnrolledFingerprints(true);
        shadowOf((KeyguardManager) app.getSystemService(Context.KEYGUARD_SERVICE)).setIsKeyguardSecure(false);
        assertRefused(home, R.string.no_open_password);
        shadowOf((KeyguardManager) app.getSystemService(Context.KEYGUARD_SERVICE)).setIsKeyguardSecure(true);
        assertTrue(LockTypeUtils.checkFingerprintSupport(home));
    }

    private static void assertRefused(HomeActivity home, int message) {
        assertFalse(LockTypeUtils.checkFingerprintSupport(home));
        // The message is read from the dialog's tv_content view. The dialog is dismissed
        // afterwards so the next refusal starts with no dialog open.
        TextView content = (TextView) ShadowDialog.getLatestDialog().findViewById(R.id.tv_content);
        assertEquals(home.getString(message), content.getText().toString());
        ShadowDialog.getLatestDialog().dismiss();
    }
}
