/*
 * Scans a byte stream for frames that start with sync byte 0x56 and a byte whose top three bits
 * are set, gathers each frame in scratch, and parses it as LATM. An in-band StreamMuxConfig sets
 * the output format and framing fields, and each payload goes to the track output as one sample
 * whose timestamp advances by a fixed step. consume runs a four-state machine whose state and
 * partial frame persist across calls, so a frame may span several inputs. createTracks must run
 * before consume, and seek only moves the timestamp.
 */
package app.drm.license;

import androidx.annotation.Nullable;

import java.util.Collections;

import org.checkerframework.checker.nullness.qual.RequiresNonNull;

/**
 * Parses LATM audio and outputs the contained samples.
 *
 * <p>Each frame starts with the sync byte 0x56, followed by a byte whose top three bits are set.
 * The low five bits of that byte and the next byte give the frame size.
 */
public final class AdtsReader implements ElementaryStreamReader {

  private static final int STATE_FINDING_SAMPLE = 0;
  private static final int STATE_READING_HEADER = 1;
  private static final int STATE_READING_FRAME_SIZE = 2;
  private static final int STATE_READING_SAMPLE = 3;

  /** Initial capacity of the sample buffer. */
  private static final int INITIAL_BUFFER_SIZE = 1024;

  private final @Nullable String containerMimeType;
  private final ParsableByteArray scratch;
  private final ParsableBitArray bitArray;

  // Parser state.
  private TrackOutput output;

  private int state;
  @SuppressWarnings("SameNameButDifferent")
  private int frameHeader;
  @SuppressWarnings("SameNameButDifferent")
  private int frameSize;
  private int sampleBytesRead;
  /**
   * Set once an in-band StreamMuxConfig has been parsed. Frames that reuse the previous config are
   * dropped while it is false, including after reset clears it.
   */
  private boolean seenFirstHeader;
  private int audioMuxVersion;
  private int numSubframes;
  private int codecType;
  private @Nullable String codecs;
  private int sampleRate;
  private int channelCount;
  private @Nullable Format format;
  private boolean hasOtherData;
  private long otherDataLenBits;
  private long frameDurationUs;

  // Used when reading the samples.
  private long timeUs;
  private @Nullable String language;

  /**
   * Constructs a reader that parses LATM audio and extracts individual frames.
   *
   * @param containerMimeType The MIME type of the container, set on the output format.
   */
  public AdtsReader(@Nullable String containerMimeType) {
    this.containerMimeType = containerMimeType;
    scratch = new ParsableByteArray(INITIAL_BUFFER_SIZE);
    bitArray = new ParsableBitArray(scratch.getData());
  }

  /** Reads a value stored as a 2-bit byte count (minus one) followed by that many bytes. */
  private static long readLatmValue(ParsableBitArray data) {
    // The 2-bit field picks 8, 16, 24 or 32 bits for the value; a field of 1 reads 16 bits.
    int bytesForValue = data.readBits(2);
    return data.readBits(8 * bytesForValue + 8);
  }

  private void ensureBufferCapacity(int size) {
    scratch.ensureCapacity(size);
    // ensureCapacity may give scratch a new array, so bitArray is reset onto it. Otherwise consume
    // would copy frame bytes into bitArray's old array while commitFrame sends scratch's.
    bitArray.reset(scratch.getData());
  }

  @RequiresNonNull("output")
  private void commitFrame(ParsableBitArray data, int frameSize) {
    int leftoverPos = data.getPosition();
    // A byte-aligned payload is sent in place by pointing scratch at its first byte. Otherwise its
    // bits are first copied to the start of the array, so sampleData can read whole bytes from
    // position 0.
    if ((leftoverPos & 7) == 0) {
      scratch.setPosition(leftoverPos >> 3);
    } else {
      // Not byte aligned: copy the frame to the start of the buffer.
      data.readBits(scratch.getData(), 0, 8 * frameSize);
      scratch.setPosition(0);
    }
    output.sampleData(scratch, frameSize);
    output.sampleMetadata(timeUs, 1, frameSize, 0, null);
    // At 48000 Hz each frame adds 1024000000 / 48000, truncated to 21333 µs.
    timeUs += frameDurationUs;
  }

  
  /**
   * Reads the 3-bit codecType and skips the field after it: 8 bits for 0, 9 for 1, 6 for 3 to 5,
   * and 1 for 6 or 7. The value 2 throws IllegalStateException.
   */
  private void readFrameLengthType(ParsableBitArray data) {
    this.codecType = data.readBits(3);
    int i = this.codecType;
    if (i != 0) {
      if (i != 1) {
        if (i == 3 || i == 4 || i == 5) {
          data.skipBits(6);
          return;
        } else if (i != 6 && i != 7) {
          throw new IllegalStateException();
        } else {
          data.skipBits(1);
          return;
        }
      }
      data.skipBits(9);
      return;
    }
    data.skipBits(8);
  }

  
  @RequiresNonNull("output")
  private void parseAudioMux(ParsableBitArray data) throws InvalidStreamException {
    // A 0 bit means a new config follows and is parsed. A 1 bit reuses the last config, and such
    // frames are dropped until a config has been seen.
    if (!data.readBit()) {
      this.seenFirstHeader = true;
      parseStreamMuxConfig(data);
    } else if (!this.seenFirstHeader) {
      return;
    }
    if (this.audioMuxVersion != 0) {
      throw new InvalidStreamException();
    } else if (this.numSubframes != 0) {
      throw new InvalidStreamException();
    } else {
      int payloadLength = readPayloadLength(data);
      // The payload must fit in the frame's remaining bits. With frameSize 100 and the position at
      // bit 20, 780 bits remain, so 97 bytes pass and 98 throw. The long casts keep the products
      // from overflowing.
      if ((long) payloadLength * 8 > (long) this.frameSize * 8 - data.getPosition()) {
        throw new InvalidStreamException();
      }
      commitFrame(data, payloadLength);
      if (this.hasOtherData) {
        data.skipBits((int) this.otherDataLenBits);
      }
    }
  }

  /** Parses the audio specific config and returns the number of bits it took. */
  private int parseAudioSpecificConfig(ParsableBitArray data) throws InvalidStreamException {
    int bitsLeftBefore = data.bitsLeft();
    AacUtil.AudioSpecificConfig config = AacUtil.parse(data, true);
    this.codecs = config.codecs;
    this.sampleRate = config.sampleRate;
    this.channelCount = config.channelCount;
    return bitsLeftBefore - data.bitsLeft();
  }

  
  private int readPayloadLength(ParsableBitArray data) throws InvalidStreamException {
    int length;
    // Only codecType 0 is accepted. The length is a run of bytes summed until one is not 255, so
    // 255, 255, 10 gives 520.
    if (this.codecType != 0) {
      throw new InvalidStreamException();
    }
    int bitsRead = 0;
    do {
      length = data.readBits(8);
      bitsRead += length;
    } while (length == 255);
    return bitsRead;
  }

  
  @RequiresNonNull("output")
  private void parseStreamMuxConfig(ParsableBitArray data) throws InvalidStreamException {
    int muxVersion = data.readBits(1);
    this.audioMuxVersion = muxVersion == 1 ? data.readBits(1) : 0;
    if (this.audioMuxVersion != 0) {
      throw new InvalidStreamException();
    }
    if (muxVersion == 1) {
      readLatmValue(data);
    }
    if (!data.readBit()) {
      throw new InvalidStreamException();
    }
    this.numSubframes = data.readBits(6);
    int i = data.readBits(4);
    int readBits = data.readBits(3);
    if (i != 0 || readBits != 0) {
      throw new InvalidStreamException();
    }
    if (muxVersion == 0) {
      // The config is parsed once for its values and bit length. The position is then rewound and
      // the same bits are read again as raw bytes, rounded up; 21 bits fill 3 bytes.
      int startPosition = data.getPosition();
      int configBits = parseAudioSpecificConfig(data);
      data.setPosition(startPosition);
      byte[] initializationData = new byte[((configBits + 7) / 8)];
      data.readBits(initializationData, 0, configBits);
      Format build = new Format.Builder()
              .setLanguage(this.language)
              .setSampleMimeType("audio/mp4a-latm")
              .setCodecs(this.codecs)
              .setChannelCount(this.channelCount)
              .setSampleRate(this.sampleRate)
              .setInitializationData(Collections.singletonList(initializationData))
              .setContainerMimeType(this.containerMimeType)
              .build();
      // Only a changed format is pushed to the output and recomputes the frame duration of 1024
      // samples. At 44100 Hz, 1024000000 / 44100 truncates to 23219 µs.
      if (!build.equals(this.format)) {
        this.format = build;
        this.frameDurationUs = 1024000000L / build.sampleRate;
        this.output.format(build);
      }
    } else {
      // For muxVersion 1 the config length comes first, and whatever of it the config parse did
      // not consume is skipped. Format and frame duration are left unchanged.
      data.skipBits((int) readLatmValue(data) - parseAudioSpecificConfig(data));
    }
    readFrameLengthType(data);
    this.hasOtherData = data.readBit();
    this.otherDataLenBits = 0;
    if (this.hasOtherData) {
      if (muxVersion == 1) {
        this.otherDataLenBits = readLatmValue(data);
      } else {
        // The length is built from 8-bit chunks, high chunk first, each preceded by a continue
        // bit. The sequence 1, 0x01, then 0, 0x20 gives 0x120, which is 288 bits.
        boolean hasMore;
        do {
          hasMore = data.readBit();
          this.otherDataLenBits = (this.otherDataLenBits << 8) + data.readBits(8);
        } while (hasMore);
      }
    }
    if (data.readBit()) {
      data.skipBits(8);
    }
  }

  @Override
  public void seek(long timeUs, int seekFlags) {
    this.timeUs = timeUs;
  }

  @Override
  public void reset() {
    state = STATE_FINDING_SAMPLE;
    seenFirstHeader = false;
  }

  @Override
  public void consume(ParsableByteArray data) throws InvalidStreamException {
    Assertions.checkNotNull(output);
    while (data.bytesLeft() > 0) {
      switch (state) {
      case STATE_FINDING_SAMPLE: {
        if (data.readUnsignedByte() == 0x56) {
          state = STATE_READING_HEADER;
        }
        break;
      }
      case STATE_READING_HEADER: {
        int b = data.readUnsignedByte();
        // A second byte without the top three bits restarts the scan, except another 0x56, which
        // is kept as a new sync candidate.
        if ((b & 0xE0) == 0xE0) {
          frameHeader = b;
          state = STATE_READING_FRAME_SIZE;
        } else if (b != 0x56) {
          state = STATE_FINDING_SAMPLE;
        }
        break;
      }
      case STATE_READING_FRAME_SIZE: {
        int headerSize;
        headerSize = frameHeader & ~0xE0;
        // The header's low 5 bits are the high part of a 13-bit size, so the maximum is 8191.
        // Header 0xE1 followed by byte 0x20 gives 288 bytes.
        frameSize = (headerSize << 8) | data.readUnsignedByte();
        if (frameSize > scratch.getData().length) {
          ensureBufferCapacity(frameSize);
        }
        sampleBytesRead = 0;
        state = STATE_READING_SAMPLE;
        break;
      }
      case STATE_READING_SAMPLE: {
        int bytesToRead = Math.min(data.bytesLeft(), frameSize - sampleBytesRead);
        data.readBytes(bitArray.data, sampleBytesRead, bytesToRead);
        sampleBytesRead += bytesToRead;
        if (sampleBytesRead == frameSize) {
          bitArray.setPosition(0);
          parseAudioMux(bitArray);
          state = STATE_FINDING_SAMPLE;
        }
        break;
      }
      default: {
        throw new IllegalStateException();
      }
      }
    }
  }

  @Override
  public void createTracks(
      ExtractorOutput extractorOutput, PayloadReader.TrackIdGenerator idGenerator) {
    idGenerator.reset();
    output = extractorOutput.track(idGenerator.getTrackId(), 1);
    language = idGenerator.getLanguage();
  }

  @Override
  public void finish() {
    // Do nothing
  }

}
