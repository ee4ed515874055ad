package i;

/**
 * Stands for the Vimeo extractor's listener (obfuscated i.a_2): a failure or the extracted video.
 */
public interface a_2 {
    void a(Throwable error);

    void a(e_2 video);
}
