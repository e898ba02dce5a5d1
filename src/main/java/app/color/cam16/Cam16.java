/*
 * Converts colors between packed ARGB ints and CAM16 appearance values: hue in degrees, chroma,
 * lightness J, a J-derived value stored as brightness, and two opponent coordinates. fromInt runs
 * the forward path (RGB channels to XYZ, CAT02 cone space, per-channel adaptation, response
 * compression, then opponent and correlate formulas). fromJch builds an instance straight from J,
 * C and h and derives only the remaining fields. Both factories fix the conditions to
 * ViewingConditions.DEFAULT, while toArgb takes them as an argument and undoes the forward steps
 * in reverse order, so the caller chooses which conditions the inverse uses.
 */
package app.color.cam16;

import android.graphics.Color;

import app.color.convert.XyzToArgb;

public final class Cam16 {
    public final float hue;
    public final float chroma;
    public final float lightness;
    /**
     * Holds 1.7·J/(1 + 0.007·J), computed from lightness in both factories, not a separately
     * derived brightness correlate.
     */
    public final float brightness;
    /**
     * opponentA and opponentB are polar coordinates around hue whose radius is ln(1 +
     * 0.0228·M)/0.0228, where M is chroma times vc.flRoot.
     */
    public final float opponentA;
    public final float opponentB;

    public static Cam16 fromInt(int argb) {
        ViewingConditions vc = ViewingConditions.DEFAULT;
        // Each 0–255 channel goes through channelToLuminance before the 3×3 products below; row 0,
        // 1 and 2 of rgbToXyzMatrix give X, Y and Z.
        float redL = ParcelUtils.channelToLuminance(Color.red(argb));
        float greenL = ParcelUtils.channelToLuminance(Color.green(argb));
        float blueL = ParcelUtils.channelToLuminance(Color.blue(argb));

        float x = ParcelUtils.rgbToXyzMatrix[0][0] * redL
                + ParcelUtils.rgbToXyzMatrix[0][1] * greenL +
                ParcelUtils.rgbToXyzMatrix[0][2] * blueL;
        float y = ParcelUtils.rgbToXyzMatrix[1][0] * redL +
                ParcelUtils.rgbToXyzMatrix[1][1] * greenL +
                ParcelUtils.rgbToXyzMatrix[1][2] * blueL;
        float z = redL * ParcelUtils.rgbToXyzMatrix[2][0] +
                greenL * ParcelUtils.rgbToXyzMatrix[2][1] +
                blueL * ParcelUtils.rgbToXyzMatrix[2][2];
        float[] xyz = new float[]{x, y, z};

        // XYZ is mapped into cone-like responses with cat02Matrix; toArgb maps back with
        // inverseCat02Matrix.
        float rC = xyz[0] * ParcelUtils.cat02Matrix[0][0]
                + xyz[1] * ParcelUtils.cat02Matrix[0][1] +
                xyz[2] * ParcelUtils.cat02Matrix[0][2];
        float gC = xyz[0] * ParcelUtils.cat02Matrix[1][0]
                + xyz[1] * ParcelUtils.cat02Matrix[1][1] +
                xyz[2] * ParcelUtils.cat02Matrix[1][2];
        float bC = xyz[0] * ParcelUtils.cat02Matrix[2][0]
                + xyz[1] * ParcelUtils.cat02Matrix[2][1] +
                xyz[2] * ParcelUtils.cat02Matrix[2][2];

        // Per-channel scaling by vc.rgbD; toArgb divides by the same factors.
        float rD = vc.rgbD[0] * rC;
        float gD = vc.rgbD[1] * gC;
        float bD = vc.rgbD[2] * bC;

        // pow works on the magnitude and signum restores the sign on the next lines, so a negative
        // response stays negative instead of becoming NaN from pow of a negative base.
        float rAF = (float) Math.pow(Math.abs(rD) * vc.fl / 100.0, 0.42);
        float gAF = (float) Math.pow(Math.abs(gD) * vc.fl / 100.0, 0.42);
        float bAF = (float) Math.pow(Math.abs(bD) * vc.fl / 100.0, 0.42);

        float rA = Math.signum(rD) * 400.0f * rAF / (rAF + 27.13f);
        float gA = Math.signum(gD) * 400.0f * gAF / (gAF + 27.13f);
        float bA = Math.signum(bD) * 400.0f * bAF / (bAF + 27.13f);

        // a and b are the two opponent signals; u and p2 feed the chroma and lightness steps
        // below.
        float a = (float) (11.0 * rA + (-12.0 * gA) + bA) / 11.0f;
        float b = (float) (rA + gA - 2.0 * bA) / 9.0f;

        float u = (20.0f * rA + 20.0f * gA + 21.0f * bA) / 20.0f;
        float p2 = (40.0f * rA + 20.0f * gA + bA) / 20.0f;

        // atan2 returns radians in [-π, π], so a negative angle is wrapped into [0, 360); for
        // example -90° becomes 270°.
        float atanA = (float) Math.atan2(b, a);
        float atanDegrees = atanA * 180.0f / 3.1415927f;
        float hue;
        if (atanDegrees < 0.0f) {
            hue = atanDegrees + 360.0f;
        } else if (atanDegrees >= 360.0f) {
            hue = atanDegrees - 360.0f;
        } else {
            hue = atanDegrees;
        }
        float hueRadians = hue * 3.1415927f / 180.0f;

        float ac = p2 * vc.nbb;
        // J = 100·(ac/aw)^(c·z); when ac equals vc.aw the ratio is 1 and J is exactly 100.
        float j = (float) Math.pow(ac / vc.aw, vc.c * vc.z) * 100.0f;
        Math.sqrt(j / 100.0f);

        float hueTwo;

        if (hue < 20.14) {
            hueTwo = hue + 360.0f;
        } else {
            hueTwo = hue;
        }

        // p1 combines the hue factor (cos(h + 2 rad) + 3.8)/4, the surround factors nc and ncb,
        // and the opponent magnitude √(a² + b²); t then divides it by u + 0.305.
        float p1 = (float) (Math.cos(hueTwo * Math.PI / 180.0f + 2.0f) + 3.8) * 0.25f * 3846.1538f * vc.nc * vc.ncb * (float) Math.sqrt(a * a + b * b);
        float t = p1 / (u + 0.305f);
        float alpha = (float) Math.pow(1.64 - Math.pow(0.29, vc.n), 0.73) * (float) Math.pow(t, 0.9);

        // C = alpha·√(J/100); a gray with a = b = 0 gives p1 = 0, so t, alpha and C are all 0.
        float c = alpha * (float) Math.sqrt(j / 100.0);
        float mStar = vc.flRoot * c;
        Math.sqrt(alpha * vc.c / (vc.aw + 4.0f));

        // 43.85965 is 1/0.0228, so ppower = ln(1 + 0.0228·M)/0.0228; M = 0 gives 0 and both
        // opponent coordinates become 0.
        float ppower = (float) Math.log(mStar * 0.0228f + 1.0f) * 43.85965f;
        float aStar = ppower * (float) Math.cos(hueRadians);
        float bStar = ppower * (float) Math.sin(hueRadians);

        // The fourth argument is 1.7·J/(0.007·J + 1); J = 50 gives 85/1.35 ≈ 62.96.
        return new Cam16(hue, c, j, 1.7f * j / (0.007f * j + 1.0f), aStar, bStar);
    }

    /**
     * Takes J, C and hue as given, with no range check or hue wrapping, and derives only the
     * opponent coordinates and the J-based fourth field by the same formulas fromInt uses.
     */
    public static Cam16 fromJch(float jStar, float cStar, float hueDegrees) {
        ViewingConditions vc = ViewingConditions.DEFAULT;
        float c = vc.c;
        double jRatio = jStar / 100.0;
        Math.sqrt(jRatio);
        float mStar = vc.flRoot * cStar;
        Math.sqrt(cStar / (float) Math.sqrt(jRatio) * vc.c / (vc.aw + 4.0f));
        float ppower = (float) Math.log(mStar * 0.0228 + 1.0) * 43.85965f;
        double hueRadians = 3.1415927f * hueDegrees / 180.0f;
        float aStar = ppower * (float) Math.cos(hueRadians);
        float bStar = ppower * (float) Math.sin(hueRadians);
        return new Cam16(hueDegrees, cStar, jStar, 1.7f * jStar / (1.0f + 0.007f * jStar), aStar, bStar);
    }

    public Cam16(float hue, float chroma, float lightness, float brightness, float opponentA,
                 float opponentB) {
        this.hue = hue;
        this.chroma = chroma;
        this.lightness = lightness;
        this.brightness = brightness;
        this.opponentA = opponentA;
        this.opponentB = opponentB;
    }

    public final int toArgb(ViewingConditions vc) {
        // t recovers fromInt's alpha from C = alpha·√(J/100); the guard yields 0 when lightness is
        // 0, where the division would give infinity or NaN.
        float t =
                (lightness == 0.0 || chroma == 0.0) ? 0.0f :
                        chroma / (float) Math.sqrt(lightness / 100.0);

        // Produces fromInt's t again: (t/(1.64 − 0.29^n)^0.73)^(1/0.9), since 1.1111111111111112
        // is 1/0.9.
        float alpha = (float) (Math.pow(t / Math.pow(1.64 - Math.pow(0.29, vc.n), 0.73), 1.1111111111111112));

        float hue = this.hue * 3.1415927f / 180.0f;
        float ppower = (float) (Math.cos(2.0 + hue) + 3.8) * 0.25f;
        // ac2 inverts J = 100·(ac/aw)^(c·z), and p2 = ac2/nbb undoes ac = p2·nbb.
        float ac2 = vc.aw * (float) Math.pow(lightness / 100.0, 1.0 / vc.c / vc.z);
        float p1 = ppower * 3846.1538f * vc.nc * vc.ncb;
        float p2 = ac2 / vc.nbb;

        float sinhue = (float) Math.sin(hue);
        float coshue = (float) Math.cos(hue);
        // gamma is the opponent magnitude solved from p2, alpha and the hue; a and b then follow
        // from its cosine and sine.
        float gamma =
                23.0f * (p2 + 0.305f) * alpha /
                        (23.0f * p1 + 11.0f * alpha * coshue + 108.0f * alpha * sinhue);
        float a = gamma * coshue;
        float b = gamma * sinhue;

        // A fixed linear solve recovers the three compressed responses from p2, a and b.
        float rs = (460.0f * p2 + 451.0f * a + 288.0f * b) / 1403.0f;
        float gs = (460.0f * p2 - 891.0f * a - 261.0f * b) / 1403.0f;
        float bs = (460.0f * p2 - 220.0f * a - 6300.0f * b) / 1403.0f;

        // Inverts the compression; Math.max clamps the quotient to 0 when |rs| exceeds 400 and the
        // denominator turns negative, and signum restores the sign as in fromInt.
        float rscP = (float) Math.max(0.0, (27.13 * Math.abs(rs)) / (400.0 - Math.abs(rs)));
        float rs1 = Math.signum(rs) * (100.0f / vc.fl) * (float) (Math.pow(rscP, 1.0 / 0.42));

        float gscP = (float) Math.max(0.0, (27.13 * Math.abs(gs)) / (400.0 - Math.abs(gs)));
        float gs1 = Math.signum(gs) * (100.0f / vc.fl) * (float) (Math.pow(gscP, 1.0 / 0.42));

        float bscP = (float) Math.max(0.0, (27.13 * Math.abs(bs)) / (400.0 - Math.abs(bs)));
        float bs1 = Math.signum(bs) * (100.0f / vc.fl) * (float) (Math.pow(bscP, 1.0 / 0.42));

        // Dividing by vc.rgbD undoes the per-channel scaling before the inverse CAT02 matrix.
        float rd = rs1 / vc.rgbD[0];
        float gd = gs1 / vc.rgbD[1];
        float bd = bs1 / vc.rgbD[2];


        float rC = rd * ParcelUtils.inverseCat02Matrix[0][0] + gd *
                ParcelUtils.inverseCat02Matrix[0][1] + bd *
                ParcelUtils.inverseCat02Matrix[0][2];
        float gC = rd * ParcelUtils.inverseCat02Matrix[1][0] + gd *
                ParcelUtils.inverseCat02Matrix[1][1] + bd *
                ParcelUtils.inverseCat02Matrix[1][2];
        float bC = rd * ParcelUtils.inverseCat02Matrix[2][0] + gd *
                ParcelUtils.inverseCat02Matrix[2][1] + bd *
                ParcelUtils.inverseCat02Matrix[2][2];

        // After the inverse matrix the three values are XYZ, which XyzToArgb.convert packs into an
        // ARGB int.
        return XyzToArgb.convert(rC, gC, bC);
    }
}
