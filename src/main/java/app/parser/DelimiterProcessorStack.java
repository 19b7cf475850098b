/*
 * Combines several commonmark delimiter processors that share one opening and closing character
 * into a single processor that chooses among them by length. addProcessor keeps the list sorted by
 * descending minimum length and lowers the advertised minimum as shorter processors arrive.
 * getDelimiterUse and process both walk that list and hand off to the first processor whose
 * minimum fits, falling back to the first, longest one. At least one processor must be added
 * before the parser calls either method.
 */
package app.parser;

import org.commonmark.node.Text;
import org.commonmark.parser.delimiter.DelimiterProcessor;
import org.commonmark.parser.delimiter.DelimiterRun;

import java.util.LinkedList;
import java.util.ListIterator;

public final class DelimiterProcessorStack implements DelimiterProcessor {

    public final char delimiterChar;
    public final LinkedList<DelimiterProcessor> processors = new LinkedList<>();
    /**
     * Smallest minimum length added so far; stays zero until the first addProcessor call.
     */
    public int minLength = 0;

    public DelimiterProcessorStack(char delimiterChar) {
        this.delimiterChar = delimiterChar;
    }

    @Override
    public final char getOpeningCharacter() {
        return delimiterChar;
    }

    @Override
    public final char getClosingCharacter() {
        return delimiterChar;
    }

    @Override
    public final int getMinLength() {
        return minLength;
    }

    @Override
    public final int getDelimiterUse(DelimiterRun startDelimiter, DelimiterRun endDelimiter) {
        // Selection uses the opener's run length; e.g. with processors of minimum 2 and 1, an
        // opener of length 3 goes to the length-2 processor and an opener of length 1 to the
        // length-1 processor.
        int delimiterUseCount = startDelimiter.length();
        for (DelimiterProcessor processor : this.processors) {
            if (processor.getMinLength() <= delimiterUseCount) {
                return processor.getDelimiterUse(startDelimiter, endDelimiter);
            }
        }
        // Reached only when no minimum fits the run; with an empty list getFirst throws
        // NoSuchElementException.
        return this.processors.getFirst().getDelimiterUse(startDelimiter, endDelimiter);
    }

    // Keeps the processors sorted by descending minimum length.
    public void addProcessor(DelimiterProcessor processor) {
        int minLength = processor.getMinLength();

        ListIterator<DelimiterProcessor> iterator = this.processors.listIterator();
        while (iterator.hasNext()) {
            DelimiterProcessor other = iterator.next();
            int otherLength = other.getMinLength();
            if (minLength > otherLength) {
                // Step back so the new processor lands before the first one with a smaller
                // minimum; e.g. adding 2 into [3, 1] gives [3, 2, 1].
                iterator.previous();
                iterator.add(processor);
                return;
            }
            if (minLength == otherLength) {
                throw new IllegalArgumentException("Cannot add two delimiter processors for char '" + delimiterChar + "' and minimum length " + minLength);
            }
        }
        // Appending means the new processor has the smallest minimum so far, which is why only
        // this path updates minLength.
        this.processors.add(processor);
        this.minLength = minLength;
    }

    @Override
    public final void process(Text opener, Text closer, int delimiterUse) {
        for (DelimiterProcessor delimiterProcessor : this.processors) {
            // Here the choice is made from the number of delimiters actually used, not from the
            // opener's run length as in getDelimiterUse.
            if (delimiterProcessor.getMinLength() <= delimiterUse) {
                delimiterProcessor.process(opener, closer, delimiterUse);
                return;
            }
        }
        this.processors.getFirst().process(opener, closer, delimiterUse);
    }
}
