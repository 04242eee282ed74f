package app.codec;

/**
 * The codec shared by buffer tables; BufferTable creates it on first use.
 */
public class BufferCodec {
    /**
     * Null until some code sets it; nothing in this class creates it.
     */
    public static BufferCodec defaultInstance;
}
