/*
 * Stand-in for the app's backend (see StubServer): reads the length of an MP3 clip by walking its
 * MPEG audio frames (layer III, MPEG 1, 2 and 2.5), after an ID3v2 tag if there is one, and makes
 * silent clips.
 */
package stub;

class Mp3 {
    private static final int[] BITRATES_V1 = {0, 32, 40, 48, 56, 64, 80, 96, 112, 128, 160, 192, 224, 256, 320};
    private static final int[] BITRATES_V2 = {0, 8, 16, 24, 32, 40, 48, 56, 64, 80, 96, 112, 128, 144, 160};
    private static final int[] RATES_V1 = {44100, 48000, 32000};

    /**
     * The clip's length in milliseconds; 0 when it holds no frame.
     */
    static long durationMillis(byte[] data) {
        int pos = 0;
        if (data.length > 10 && data[0] == 'I' && data[1] == 'D' && data[2] == '3') {
            pos = 10 + ((data[6] & 0x7f) << 21 | (data[7] & 0x7f) << 14 | (data[8] & 0x7f) << 7 | (data[9] & 0x7f));
        }
        double seconds = 0;
        while (pos + 4 <= data.length) {
            int header = (data[pos] & 0xff) << 24 | (data[pos + 1] & 0xff) << 16 | (data[pos + 2] & 0xff) << 8 | (data[pos + 3] & 0xff);
            int version = header >> 19 & 3;
            int bitrateIndex = header >> 12 & 15;
            int rateIndex = header >> 10 & 3;
            if ((header & 0xffe00000) != 0xffe00000 || version == 1 || (header >> 17 & 3) != 1
                    || bitrateIndex == 0 || bitrateIndex == 15 || rateIndex == 3) {
                pos++;
                continue;
            }
            boolean v1 = version == 3;
            int rate = RATES_V1[rateIndex] >> (v1 ? 0 : version == 2 ? 1 : 2);
            int bitrate = (v1 ? BITRATES_V1 : BITRATES_V2)[bitrateIndex] * 1000;
            pos += (v1 ? 144 : 72) * bitrate / rate + (header >> 9 & 1);
            seconds += (v1 ? 1152.0 : 576.0) / rate;
        }
        return Math.round(seconds * 1000);
    }

    /**
     * A silent clip of about the given length: MPEG 2 layer III frames, 8 kbit/s, 16 kHz, mono, each
     * 36 bytes and 36 ms long, whose side info and main data are all zero.
     */
    static byte[] silence(long millis) {
        byte[] data = new byte[(int) Math.round(millis / 36.0) * 36];
        for (int pos = 0; pos < data.length; pos += 36) {
            data[pos] = (byte) 0xff;
            data[pos + 1] = (byte) 0xf3;
            data[pos + 2] = 0x18;
            data[pos + 3] = (byte) 0xc0;
        }
        return data;
    }
}
