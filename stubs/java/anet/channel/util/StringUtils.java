// Stand-in for the network helpers that come with Umeng push (anet.channel.util): string checks.
package anet.channel.util;

public class StringUtils {

    public static boolean isNotBlank(String text) {
        return text != null && !text.trim().isEmpty();
    }
}
