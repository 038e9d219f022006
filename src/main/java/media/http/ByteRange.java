package media.http;

/**
 * Represents a byte range.
 */
public final class ByteRange extends Range  {

    /** startOffset: the start offset in bytes */
    private final int startOffset;

    /** endOffset: the end offset in bytes */
    private final int endOffset;

    /**
     * A range starting at {@code startOffset} and ending at {@code endOffset}.
     * @param startOffset   The start offset.
     * @param endOffset     The end offset.
     */
    public ByteRange(int startOffset, int endOffset) {
        // No check is made that startOffset <= endOffset or that either is non-negative, so the
        // caller must keep that order.
        this.startOffset = startOffset;
        this.endOffset = endOffset;
    }

    /**
     * The end offset in bytes.
     *
     * @return The end offset.
     */
    public int getEndOffset() {
        return endOffset;
    }

    /**
     * The start offset in bytes.
     *
     * @return The start offset.
     */
    public int getStartOffset() {
        return startOffset;
    }
}
