package prefs;

import jp.co.solvodor.data.model.Bitrate2d;
import jp.co.solvodor.data.model.BitrateType;
import jp.co.solvodor.data.remote.response.InitResponse;
import jp.co.solvodor.data.remote.response.MenusRespone;

/**
 * The app's stored settings and session. Declared in Java so that Kotlin callers may use both the
 * accessor calls and the property form (initResponse).
 */
public interface PrefHelper {
    /** The stored init or login answer (tokens, member, device); null before the first init. */
    InitResponse getInitResponse();

    void setInitResponse(InitResponse initResponse);

    /** This install's device UUID, sent as device_uuid; made once and kept. */
    String getAccessToken();

    /** The device UUID, as getAccessToken. */
    String getDeviceToken();

    /** The signed-in member's user id, which ties a store purchase to the account. */
    String getUserKey();

    void setPushToken(String pushToken);

    MenusRespone getAppMenus();

    void setAppMenus(MenusRespone menus);

    Bitrate2d getBitrate();

    void setBitrate(Bitrate2d bitrate);

    void setBitrateType(BitrateType bitrateType);

    boolean isLoggedIn();

    boolean isPremium();

    boolean isTestMode();

    void setTestMode(boolean testMode);

    boolean needsTermsAgreement();

    /** True once the user chose not to see the mobile-network warning again. */
    boolean isFirstLaunch();

    void markFirstLaunch();

    void setAgreed(boolean agreed);

    void setNotificationEnabled(boolean enabled);

    void clearPreferences();

    int getVersionCode();

    void setVersionCode(int versionCode);

    void setUserId(String userId);

    void setRefreshToken(String refreshToken);

    void setLastIdToken(String idToken);

    void setLoginTimestamp(long timestamp);

    void setShowChangePlan();

    boolean hasShownChangePlan();

    String getStatusDate();

    void setStatusDate(String date);

    String getBackgroundStatusDate();

    void setBackgroundStatusDate(String date);

    String getStoredDate();

    void setStoredDate(String date);

    long getLastCheckMillis();

    void setLastCheckMillis(long millis);

    void setInitRefreshRequired(boolean required);
}
