/*
 * Puts a block of version, platform, device and network strings in front of each payload given to
 * process. collectDeviceInfo writes twelve strings through StreamWriter and then one zero byte,
 * and process copies that block ahead of the input bytes. If collecting fails, the block is empty,
 * so process returns an unchanged copy of the input.
 */
package telemetry;

import android.content.Context;
import android.os.Build;

import java.io.ByteArrayOutputStream;

/**
 * Provider for misc device parameters 平台、版本、型号
 *
 */
public final class DeviceInfoProvider extends BaseProcessor {

    /**
     * With these values the version string written first is 1.2.13.6.
     */
    public static int appVersionCode = 13;
    public static int minorVersion = 6;
    public Context context;

    public DeviceInfoProvider(Context context, BaseProcessor nextProvider) {
        super(nextProvider);
        this.context = context;
    }

    /**
     * 将设备信息拼接在数据之前
     */
    @Override
    public final byte[] process(byte[] data) {
        byte[] deviceInfo = collectDeviceInfo(context);
        // Example: a 40-byte info block and 100 bytes of data give a 140-byte array, with the data
        // starting at index 40.
        byte[] combined = new byte[data.length + deviceInfo.length];
        System.arraycopy(deviceInfo, 0, combined, 0, deviceInfo.length);
        System.arraycopy(data, 0, combined, deviceInfo.length, data.length);
        return combined;
    }

    /**
     * 获取设备信息
     */
    public static byte[] collectDeviceInfo(Context context) {
        ByteArrayOutputStream byteArrayOutputStream = null;
        try {
            byteArrayOutputStream = new ByteArrayOutputStream();
            StreamWriter.writeString(byteArrayOutputStream, "1.2." + appVersionCode + "." + minorVersion); // 版本号
            StreamWriter.writeString(byteArrayOutputStream, "Android"); //平台
            StreamWriter.writeString(byteArrayOutputStream, DeviceUtils.getOsVersion());
            StreamWriter.writeString(byteArrayOutputStream, DeviceUtils.getKernelVersion());
            StreamWriter.writeString(byteArrayOutputStream, DeviceUtils.getScreenSize(context));
            StreamWriter.writeString(byteArrayOutputStream, Build.MANUFACTURER); // 厂商
            StreamWriter.writeString(byteArrayOutputStream, Build.MODEL); // 型号
            StreamWriter.writeString(byteArrayOutputStream, Build.DEVICE); // 设备
            StreamWriter.writeString(byteArrayOutputStream, DeviceUtils.getLanguageOrCountry());
            StreamWriter.writeString(byteArrayOutputStream, NetworkUtils.getNetworkType(context));
            StreamWriter.writeString(byteArrayOutputStream, NetworkUtils.getOperator(context));
            StreamWriter.writeString(byteArrayOutputStream, NetworkUtils.getSimCountry(context));
            // The zero byte follows the twelve strings and closes the block.
            byteArrayOutputStream.write(new byte[] { 0x00 });
            return byteArrayOutputStream.toByteArray();
        } catch (Throwable e) {
            // Any failure while collecting, including in the helper calls, is reported through
            // ErrorReporter and then falls through to the empty array.
            ErrorReporter.report(e, "sm", "gh");
        } finally {
            // The finally block also runs after the successful return above.
            if (null != byteArrayOutputStream) {
                try {
                    byteArrayOutputStream.close();
                } catch (Throwable e) {
                    e.printStackTrace();
                }
            }
        }
        // Reached only after an exception. process then returns the data with nothing in front of
        // it.
        return new byte[] {};
    }

}
