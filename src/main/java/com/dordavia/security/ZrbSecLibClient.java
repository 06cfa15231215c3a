/*
 * Wraps a native library that encrypts strings. The constructor sends a mode-0 request carrying a
 * license path, and each encrypt call sends a mode-1 request carrying the UTF-8 input. Both go
 * through zrbsec_sys_call with the same 16-byte session buffer. Every request starts with a 5-byte
 * header (protocol version, mode, op code, then the payload length as two big-endian bytes),
 * followed by the payload. encryptRaw returns the native output buffer, and the other encrypt
 * methods render it as upper-case hex or Base64.
 */
package com.dordavia.security;

import android.util.Base64;

import com.dordavia.security.error.EncryptException;
import com.dordavia.security.error.InitException;

/**
 * 加解密客户端工具类
 * */
public class ZrbSecLibClient {

    static {
        // Both libraries load when the class is initialised, so they are present before any native
        // call; a missing library throws UnsatisfiedLinkError here.
        System.loadLibrary("zrbsec_client");
        System.loadLibrary("zrbsec_client_jni");
    }

    public static final int MODE_ONE = 1;

    public static final int MODE_TWO = 2;

    public static final int MODE_THREE = 3;

    public static final int MODE_FOUR = 4;

    public static final int MODE_FIVE = 5;

    //请求报文头长度
    private static final int HEADER_SIZE = 5;
    //会话状态长度
    private static final int CONTEXT_SIZE = 16;
    //补齐数据
    private static final int OUTPUT_PADDING = 12;
    //协议版本
    private static final int PROTOCOL_VERSION = 1;
    //hex字符枚举
    protected static final char[] HEX_DIGITS = "0123456789ABCDEF".toCharArray();

    /**
     * The same array is handed to every native call of this client, so state the native side keeps
     * there carries over from license loading into later encryptions.
     */
    private byte[] sessionState = null;

    /**
     * 16进制编码
     * @param data 需要编码的bytes
     * @return 编码后的字符串
     * */
    public static String bytesToHex(byte[] data) throws Exception {

        int l = data.length;
        char[] out = new char[l << 1];

        // two characters from the hex value.
        for (int i = 0, j = 0; i < l; i++) {
            // Each byte gives two characters, high nibble first; e.g. 0x3A becomes "3A". Masking
            // with 0xF0 before the unsigned shift keeps negative bytes in the 0..15 index range.
            out[j++] = HEX_DIGITS[(0xF0 & data[i]) >>> 4];
            out[j++] = HEX_DIGITS[0x0F & data[i]];
        }

        return new String(out);
    }

    /**
     * BASE64编码
     * @param data 编码内容
     * @return 返回 BASE64编码后,字符串形式的结果
     * */
    public static String base64Encode(byte[] data) throws Exception {
        // Base64.DEFAULT wraps long output into lines and ends it with a newline, so the string
        // contains line breaks.
        return Base64.encodeToString(data, Base64.DEFAULT);
    }


    /**
     * 初始化客户端
     * @param path 授权文件路径
     * @throws InitException        初始化失败
     * @throws NullPointerException 授权文件路径为空
     */
    public ZrbSecLibClient(String path) throws NullPointerException, InitException {

        sessionState = new byte[CONTEXT_SIZE];

        if (path == null) {
            throw new NullPointerException("license path null");
        }

        // 加载授权文件
        byte[] in = new byte[HEADER_SIZE + path.length()];
        // Init request: version 1, mode 0, op code left at 0, then the license path bytes after
        // the 5 header bytes.
        setMagic(in, PROTOCOL_VERSION);
        setMode(in, 0);
        writePayload(in, path.getBytes());
        byte[] out = new byte[1];
        int[] outLen = new int[1];
        int ret = zrbsec_sys_call(sessionState, in, out, outLen);
        // A nonzero status from the native call aborts construction, and the status number becomes
        // the InitException detail.
        if (ret != 0) {
            throw new InitException("" + ret);
        }
    }


    /**
     * 加密
     * @param input  内容
     * @param mode   模式

     * @return 加密后的数据
     * @throws EncryptException     加密失败
     */
    public String encrypt(String input, int mode) throws Exception {
        return encryptToHex(input, mode);
    }

    public String encryptToHex(String input, int mode) throws Exception {
        byte[] out = encryptRaw(input, mode);
        return bytesToHex(out);
    }

    public String encryptToBase64(String input, int mode) throws Exception {
        byte[] out = encryptRaw(input, mode);
        return base64Encode(out);
    }

    public byte[] encryptRaw(String input, int mode) throws Exception {

        if (sessionState == null) {
            throw new NullPointerException("not init yet");
        }

        // An empty string is rejected the same way as null, with NullPointerException rather than
        // EncryptException.
        if (input == null || "".equals(input)) {
            throw new NullPointerException("input data is null or zero length");
        }

        byte[] inData;
        try {
             inData = input.getBytes("UTF-8");
        } catch (Exception e) {
            throw new EncryptException("in data can not getbytes(UTF-8)");
        }
        // The output is sized as input plus 12 bytes, and outLen passes that capacity to the
        // native side. E.g. 20 UTF-8 bytes give a 25-byte request and a 32-byte output buffer.
        int needLength = inData.length;
        byte[] in = new byte[needLength + HEADER_SIZE];
        byte[] out = new byte[needLength + OUTPUT_PADDING];
        int[] outLen = new int[]{inData.length + OUTPUT_PADDING};

        setMagic(in, PROTOCOL_VERSION);
        setMode(in, 1);
        // The caller's mode, such as MODE_ONE to MODE_FIVE, is cut to its low 8 bits and stored at
        // header byte 2.
        setOpCode(in, (byte) (mode & 0xFF));
        writePayload(in, inData);
        int ret = zrbsec_sys_call(sessionState, in, out, outLen);
        if (ret != 0) {
            // The detail is the negated status written in binary; e.g. ret -5 gives "101".
            throw new EncryptException(Integer.toBinaryString(-ret));
        }
        return out;
    }

    // 写入协议版本
    private static void setMagic(byte[] data, int magic) {
        data[0] = (byte) (magic & 0xFF);
    }

    private static void setMode(byte[] data, int mode) {
        data[1] = (byte) (mode & 0xFF);
    }

    /**
     * Copies the payload after the header and stores its length big-endian in bytes 3 and 4. E.g.
     * 300 bytes store 0x01 then 0x2C; lengths above 65535 lose their high bits.
     */
    private static void writePayload(byte[] data, byte[] payload) {
        System.arraycopy(payload, 0, data, HEADER_SIZE, payload.length);
        int payloadLength = payload.length;
        data[3] = (byte) ((payloadLength >> 8) & 0xFF);
        data[4] = (byte) (payloadLength & 0xFF);
    }

    private static void setOpCode(byte[] data, byte opCode) {
        data[2] = opCode;
    }

    /**
     * 加解密核心方法
     * @param sessionState sessionKey信息
     * @param input  需要加解密的内容
     * @param output 加解密后生成的内容
     * @param outLen 输出长度
     */
    private static native int zrbsec_sys_call(byte[] sessionState, byte[] input, byte[] output, int[] outLen);

}
