/*
 * Tests the colour conversions, the mapping from Kotlin classes to wrapper classes, and C-style
 * byte escaping.
 */
package app.color.cam16;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.graphics.Color;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import adsdk.ByteString;
import kotlin.jvm.internal.Reflection;

/** The colour, class-mapping and byte-escaping fragments of ParcelUtils. */
@RunWith(RobolectricTestRunner.class)
public class ParcelUtilsConvertTest {
    @Test
    public void lightnessFiftyIsAnOpaqueMidGrey() {
        int argb = ParcelUtils.lightnessToArgb(50f);

        assertEquals(0xFF, Color.alpha(argb));
        assertEquals(Color.red(argb), Color.green(argb));
        assertEquals(Color.red(argb), Color.blue(argb));
        // L* 50 is about 18.4 % luminance, which sRGB encodes near 0x77; one unit of slack allows
        // for rounding.
        assertTrue(Math.abs(Color.red(argb) - 0x77) <= 1);
    }

    @Test
    public void channelToLuminanceLinearizesSrgb() {
        assertEquals(100f, ParcelUtils.channelToLuminance(255), 0.001f);
        assertEquals(21.586f, ParcelUtils.channelToLuminance(128), 0.01f);
        // 128 falls on the power curve, ((128/255 + 0.055) / 1.055)^2.4 × 100 ≈ 21.586. 10 falls
        // on the linear part, 10/255/12.92 × 100 ≈ 0.3035.
        assertEquals(0.3035f, ParcelUtils.channelToLuminance(10), 0.001f);
    }

    @Test
    public void primitiveKotlinClassMapsToItsWrapper() {
        // A primitive's class maps to its boxed type, and a reference class comes back unchanged.
        assertEquals(Integer.class, ParcelUtils.toWrapperClass(Reflection.getOrCreateKotlinClass(int.class)));
        assertEquals(String.class, ParcelUtils.toWrapperClass(Reflection.getOrCreateKotlinClass(String.class)));
    }

    @Test
    public void bytesAreEscapedAsACString() {
        ByteString bytes = new ByteString(new byte[] {0x41, 0x0A, 0x22, 0x27, 0x5C, (byte) 0xC8});

        // The printable A stays as it is; newline, quote, apostrophe and backslash get backslash
        // escapes; and 0xC8 (200) is written as the three octal digits \310.
        assertEquals("A\\n\\\"\\'\\\\\\310", ParcelUtils.escapeCString(bytes));
    }
}
