/*
 * Decodes a compact tree-encoded string of reversed domain labels into a map from suffix to
 * PublicSuffixType. parseSuffixes calls parseRule once for each top-level node. Each call recurses
 * into that node's children, sharing a deque that holds one reversed label for each open ancestor.
 * Each delimiter decides whether the node is stored, which type it gets, and whether children
 * follow.
 */
package app.publicsuffix;

import com.google.common.annotations.GwtCompatible;
import com.google.common.base.Joiner;
import com.google.common.collect.ImmutableMap;
import com.google.common.collect.Queues;
import com.google.thirdparty.publicsuffix.PublicSuffixType;

import java.util.ArrayDeque;

@GwtCompatible
public final class PublicSuffixParser
{

    public static ImmutableMap parseSuffixes(String raw)
    {
        com.google.common.collect.ImmutableMap.Builder result = ImmutableMap.builder();
        int i = 0;
        // Each top-level node starts with an empty deque. The returned count of consumed
        // characters moves i to the next node.
        for (int rawLength = raw.length(); i < rawLength; i += parseRule(Queues.newArrayDeque(), raw, i, result));
        return result.build();
    }

    public static final Joiner joiner = Joiner.on("");

    // Parses one encoded node and its children; returns the number of characters consumed.
    public static int parseRule(ArrayDeque deque, String rawRules, int offset, com.google.common.collect.ImmutableMap.Builder result)
    {
        int startOffset = offset;
        int length = rawRules.length();
        char firstChar;
    
        for (firstChar = '\000'; offset < length; ++offset)
        {
            firstChar = rawRules.charAt(offset);
            if (firstChar == '&' || firstChar == '?' || firstChar == '!' || firstChar == ':' || firstChar == ',')
            {
                break;
            }
        }
        
        // Labels are stored reversed and pushed on top, so joining the deque from head to tail
        // puts the child label before its parents, with no separator. Example: "moc?" yields
        // "com".
        deque.push((new StringBuilder(rawRules.subSequence(startOffset, offset))).reverse());
        String rule;
        found:
        if (firstChar == '!' || firstChar == '?' || firstChar == ':' || firstChar == ',')
        {
            rule = joiner.join(deque);
            if (rule.length() > 0)
            {
                PublicSuffixType[] types = PublicSuffixType.values();
                int size = types.length;
                for (int i = 0; i < size; ++i)
                {
                    PublicSuffixType publicSuffixType = types[i];
                    // If no type's a or b matches the delimiter, the input is rejected with an
                    // exception.
                    if (publicSuffixType.a == firstChar || publicSuffixType.b == firstChar)
                    {
                        result.put(rule, publicSuffixType);
                        break found;
                    }
                }
                throw new IllegalArgumentException("No enum corresponding to given code: " + firstChar);
            }
        }
        ++offset;
        // Only '&', '!' and ':' take children. '?' and ',' end a leaf.
        if (firstChar != '?' && firstChar != ',')
        {
            while (offset < length) 
            {
                offset += parseRule(deque, rawRules, offset, result);
                // After a child, a '?' or ',' closes this node's child list, and that character is
                // consumed here.
                if (rawRules.charAt(offset) == '?' || rawRules.charAt(offset) == ',')
                {
                    ++offset;
                    break;
                }
            }
        }
        // Popping returns the deque to the depth the caller had before the call.
        deque.pop();
        return offset - startOffset;
    }

}
