/*
 * JUnit tests for detailedselection, which shares its static in and out streams with these tests.
 * Each test first points out at an in-memory writer. One test scripts in for a full run of main
 * and reads back the trace file. The others call the selection routine RLTS, the group middle BFM
 * and the ordinal helper suffix directly.
 */
import static org.junit.jupiter.api.Assertions.assertEquals;

import java.io.BufferedReader;
import java.io.PrintWriter;
import java.io.StringReader;
import java.io.StringWriter;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.List;

import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

class detailedselectionTest
{
    @BeforeEach
    void traceToMemory()
    {
        // Runs before every test, so out never carries a writer over from a previous test.
        detailedselection.out = new PrintWriter(new StringWriter());
    }

    @Test
    void mainWritesTheTraceEndingWithTheKthString(@TempDir Path dir) throws Exception
    {
        Path file = dir.resolve("trace.txt");
        // Count 5, five strings, rank 2, then the trace file path; sorted the strings read apple
        // banana fig kiwi pear, so rank 2 is banana.
        detailedselection.in = new BufferedReader(new StringReader(
            "5\npear\napple\nfig\nkiwi\nbanana\n2\n" + file + "\n"));

        detailedselection.main(new String[0]);

        List<String> lines = Files.readAllLines(file);
        assertEquals("*** ENTERING PROGRAM ***", lines.get(0));
        assertEquals("The 2nd. string is:  banana", lines.get(lines.size() - 1));
    }

    @Test
    void rltsFindsTheKthStringInEachList()
    {
        //sorted: a c c c e f g; the median of medians is c
        String list[] = {"c", "a", "c", "e", "c", "g", "f"};

        assertEquals("a", detailedselection.RLTS(list, list.length, 1, 1)); //BEFORE
        assertEquals("c", detailedselection.RLTS(list, list.length, 4, 1)); //EQUAL, last of three
        assertEquals("f", detailedselection.RLTS(list, list.length, 6, 1)); //AFTER
        // A one-element list returns that element for k = 1.
        assertEquals("x", detailedselection.RLTS(new String[] {"x"}, 1, 1, 1));
    }

    @Test
    void bfmTakesTheLowerMiddleOfAnEvenGroup()
    {
        String a[] = {"z", "z", "d", "b", "a", "c"};

        // The group d b a c after the z entries sorts to a b c d; of its two middles the lower, b,
        // is expected.
        assertEquals("b", detailedselection.BFM(a, 2, 6));
    }

    @Test
    void suffixTreatsTheTeensApart()
    {
        assertEquals("1st.", detailedselection.suffix(1));
        assertEquals("2nd.", detailedselection.suffix(2));
        assertEquals("3rd.", detailedselection.suffix(3));
        // 11 to 13 take th although they end in 1 to 3, and 111 takes th too, while 21 to 23 keep
        // st, nd and rd.
        assertEquals("11th.", detailedselection.suffix(11));
        assertEquals("12th.", detailedselection.suffix(12));
        assertEquals("13th.", detailedselection.suffix(13));
        assertEquals("111th.", detailedselection.suffix(111));
        assertEquals("21st.", detailedselection.suffix(21));
        assertEquals("22nd.", detailedselection.suffix(22));
        assertEquals("23rd.", detailedselection.suffix(23));
    }
}
