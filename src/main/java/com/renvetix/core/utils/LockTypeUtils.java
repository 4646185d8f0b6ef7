/*
 * Helpers that read single characters of a lock code or type string, plus a device check for
 * fingerprint use. getLockTypeIcon picks a mipmap resource from the first character and the open
 * state, consulting isTypeJ for G types. The is/has/check methods test fixed character positions.
 * isValidLockCode combines the second-character and fourth-character checks.
 * checkFingerprintSupport walks through the fingerprint prerequisites and shows a message for the
 * first one that fails.
 */
package com.renvetix.core.utils;

import android.Manifest;
import android.app.KeyguardManager;
import android.content.Context;
import android.content.pm.PackageManager;
import android.hardware.fingerprint.FingerprintManager;
import android.os.Build;
import android.support.v4.app.ActivityCompat;
import android.text.TextUtils;
import android.util.Log;
import android.widget.Toast;

import com.fitsleep.sunshinelibrary.utils.ToastUtils;
import com.renvetix.klic.R;
import com.renvetix.y.view.DialogHelper;

public class LockTypeUtils {
    /**
     * 根据门锁名字获取门锁的显示图标
     *
     * @param type
     * @return
     */
    public static int getLockTypeIcon(String type, boolean isOpen) {
        // A null or empty type falls back to the G/B icon pair.
        if (TextUtils.isEmpty(type)) {
            if (isOpen) {
                return R.mipmap.lock_type_g_b_open;
            } else {
                return R.mipmap.lock_type_g_b;
            }
        }

        // Only the first character chooses the icon. For example, "Q12" gives lock_type_q, or
        // lock_type_q_open when isOpen is true.
        String tpye = type.substring(0, 1);
        Log.e(LockTypeUtils.class.getSimpleName(), "tpye:" + tpye);
        switch (tpye) {
            case "Q":
                if (isOpen) {
                    return R.mipmap.lock_type_q_open;
                } else {
                    return R.mipmap.lock_type_q;
                }
            case "C":
                if (isOpen) {
                    return R.mipmap.lock_type_c_open;
                } else {
                    return R.mipmap.lock_type_c;
                }
            case "U":
                if (isOpen) {
                    return R.mipmap.lock_type_u_open;
                } else {
                    return R.mipmap.lock_type_u;
                }
            case "Z":
                if (isOpen) {
                    return R.mipmap.lock_type_z_open;
                } else {
                    return R.mipmap.lock_type_z;
                }
            case "H":
                if (isOpen) {
                    return R.mipmap.lock_type_h_open;
                } else {
                    return R.mipmap.lock_type_h;
                }
            case "M":
                if (isOpen) {
                    return R.mipmap.lock_type_m_open;
                } else {
                    return R.mipmap.lock_type_m;
                }
            // For G the second character also counts: "GJ..." maps to the g_j icons, and any other
            // G code maps to g_b.
            case "G":
                if (isOpen) {
                    if (LockTypeUtils.isTypeJ(type)) {
                        return R.mipmap.lock_type_g_j_open;
                    } else {
                        return R.mipmap.lock_type_g_b_open;
                    }
                } else {
                    if (LockTypeUtils.isTypeJ(type)) {
                        return R.mipmap.lock_type_g_j;
                    } else {
                        return R.mipmap.lock_type_g_b;
                    }
                }
            // X shares the g_b icons. Any unlisted first letter gets the closed g_b icon even when
            // isOpen is true.
            case "X":
                if (isOpen) {
                    return R.mipmap.lock_type_g_b_open;
                } else {
                    return R.mipmap.lock_type_g_b;
                }
            default:
                return R.mipmap.lock_type_g_b;
        }
    }

    /**
     * 当前系统是否支持指纹识别
     *
     * @param context
     * @return
     */
    public static boolean checkFingerprintSupport(Context context) {
        // The checks run in order: API level, the USE_FINGERPRINT permission, hardware, enrolled
        // fingerprints, then a secure keyguard. The first failure shows a message and returns
        // false, so the later checks are skipped.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M) {
            ToastUtils.show(context.getString(R.string.system_no_support));
            return false;
        }

        KeyguardManager km = (KeyguardManager) context.getSystemService(Context.KEYGUARD_SERVICE);
        // A missing permission shows both a toast and an alert dialog.
        if (ActivityCompat.checkSelfPermission(context, Manifest.permission.USE_FINGERPRINT) != PackageManager.PERMISSION_GRANTED) {
            Toast.makeText(context, R.string.no_fingerprint, Toast.LENGTH_SHORT).show();
            DialogHelper.showAlert(context, context.getString(R.string.no_fingerprint));
            return false;
        }
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            FingerprintManager fingerprintManager = (FingerprintManager) context.getSystemService(Context.FINGERPRINT_SERVICE);
            if (!fingerprintManager.isHardwareDetected()) {
                DialogHelper.showAlert(context, context.getString(R.string.no));
                return false;
            } else if (!fingerprintManager.hasEnrolledFingerprints()) {
                DialogHelper.showAlert(context, context.getString(R.string.no_fingerprints));
                return false;
            }
        }

        // KeyguardManager.isKeyguardSecure is true only when a PIN, pattern or password screen
        // lock is set.
        if (!km.isKeyguardSecure()) {
            DialogHelper.showAlert(context, context.getString(R.string.no_open_password));
            return false;
        }
        return true;
    }


    /**
     * 是否有效锁码
     *
     * @param lockCode
     * @return
     */
    public static boolean isValidLockCode(String lockCode) {
        // A valid code needs the second character to be G, A or C and the fourth to be "1". For
        // example, "XG01" passes. A code shorter than 4 characters is not valid.
        if (lockCode == null || lockCode.length() < 4) return false;

        // Both private helpers index the string directly, and the length check above keeps
        // substring(3, 4) in range.
        return isTypeGAOrC(lockCode) && isCdType1(lockCode);
    }

    /**
     * 判断第一位是否为N
     *
     * @param lockCode 锁码
     * @return
     */
    public static boolean hasTypeN(String lockCode) {
        // Null or empty returns false before substring runs, so any non-empty code is safe to
        // index at position 0.
        if (TextUtils.isEmpty(lockCode)) return false;

        String typeN = lockCode.substring(0, 1);
        if (typeN.equals("N")) {
            return true;
        } else {
            return false;
        }
    }

    /**
     * 第2位字符是否为T
     *
     * @param lockCode
     * @return
     */
    public static boolean isTypeT(String lockCode) {
        // Needs at least two characters: a one-character code passes the empty check, and
        // substring(1, 2) then throws StringIndexOutOfBoundsException.
        if (TextUtils.isEmpty(lockCode)) return false;

        String typeT = lockCode.substring(1, 2);
        if (typeT.equals("T")) {
            return true;
        } else {
            return false;
        }
    }

    /**
     * Returns true when the second character is B or J. Like isTypeT, it needs at least two
     * characters.
     */
    public static boolean isTypeBOrJ(String lockCode) {
        if (TextUtils.isEmpty(lockCode)) return false;

        String typeBOrJ = lockCode.substring(1, 2);
        switch (typeBOrJ) {
            case "B":
            case "J":
                return true;
            default:
                return false;
        }
    }

    /**
     * 第2位字符是否为J
     *
     * @param lockCode
     * @return
     */
    public static boolean isTypeJ(String lockCode) {
        // getLockTypeIcon calls this to split G types into the j and b icons. A type of just "G"
        // reaches substring(1, 2) with one character.
        if (TextUtils.isEmpty(lockCode)) return false;
        String typeJ = lockCode.substring(1, 2);
        if (typeJ.equals("J")) {
            return true;
        } else {
            return false;
        }
    }

    /**
     * 始终返回 false
     *
     * @param lockCode
     * @return
     */
    public static boolean checkTypeF(String lockCode) {
        if (TextUtils.isEmpty(lockCode)) return false;
        String typeF = lockCode.substring(1, 2);
        return false;
    }

    /**
     * 始终返回 false
     *
     * @param lockCode
     * @return
     */
    public static boolean checkTypeG(String lockCode) {
        if (TextUtils.isEmpty(lockCode)) return false;
        String typeG = lockCode.substring(1, 2);
        return false;
    }

    /**
     * Scans from the last character backward and returns false at the first one outside ASCII 0-9,
     * A-Z and a-z. An empty string returns true, and null throws on length().
     */
    public static boolean isAlphanumeric(String str) {
        int i = str.length();
        while (--i >= 0) {
            char c;
            c = str.charAt(i);
            if ((c < '0' || c > '9') && (c < 'A' || c > 'Z') && (c < 'a'
                    || c > 'z'))
                return false;
        }
        return true;
    }

    /**
     * 第2位字符是否为G、A或C
     *
     * @param lockCode 锁码
     * @return
     */
    private static boolean isTypeGAOrC(String lockCode) {
        // G, A and C each return true. The comparison is case-sensitive, so "xg01" fails.
        if (TextUtils.isEmpty(lockCode)) return false;

        String typeA = lockCode.substring(1, 2);
        if (typeA.equals("G") || typeA.equals("A")) {
            return true;
        } else if (typeA.equals("C")) {
            return true;
        } else {
            return false;
        }
    }

    /**
     * 判断cd是否为1
     *
     * @param lockCode
     */
    private static boolean isCdType1(String lockCode) {
        if (TextUtils.isEmpty(lockCode)) return false;

        // Reads the fourth character, at index 3. Its only caller, isValidLockCode, guarantees a
        // length of at least 4.
        String cdType = lockCode.substring(3, 4);
        Log.e(LockTypeUtils.class.getSimpleName(), "cdType:" + cdType);
        if (cdType.equals("1")) {
            return true;
        } else {
            return false;
        }
    }
}
