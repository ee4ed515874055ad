package i;

import java.util.HashMap;
import java.util.Map;

/**
 * Stands for the Vimeo extractor's video (obfuscated i.e_2): a maps each quality ("1080p", "720p",
 * "540p", "360p") to its stream URL.
 */
public class e_2 {
    public final Map<String, String> a = new HashMap<>();
}
