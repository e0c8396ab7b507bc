package tv.huan.huanpay4;

/**
 * Stands in for the Huan pay SDK's (huanpay4) Constants: only the member called. Not a test
 * environment, so huanpay4's Log stays quiet as in a release build.
 */
public class Constants {
    public static boolean isTest = false;
}
