/*
 * Reads a list of strings and a rank k from the console, then finds the k-th smallest string with
 * median-of-medians selection. It writes a step-by-step trace of the work to a file the user
 * names. main gathers the input, opens the shared writer out and calls RLTS once. RLTS splits its
 * list into groups of five and asks BFM for each group's median. It recurses on those medians to
 * get a pivot, splits the list three ways around it and recurses into one side. Every trace line
 * goes through the static out, so out must be opened before RLTS or BFM runs.
 */
import java.io.BufferedReader;
import java.io.InputStreamReader;
import java.io.PrintWriter;

public class detailedselection
{
    public static BufferedReader in = new BufferedReader(new InputStreamReader(System.in)); //for input from user
        
    /**
     * RLTS and BFM write all trace output here. It stays null until main assigns it, so calling
     * either method earlier would throw a NullPointerException.
     */
    public static PrintWriter out = null; //to output file

    /********************************************************************************************************************************************/
    
    public static void main(String args[]) throws Exception
    {
        
        System.out.print("How many strings are in your array?  ");
        // Integer.parseInt throws NumberFormatException on non-numeric text, and also on the null
        // that readLine returns at end of input; main lets it propagate, ending the program.
        int count = Integer.parseInt(in.readLine());
        
        
        // RLTS expects at least one string and a k between 1 and count, and neither is checked
        // here.
        String strings[] = new String[count];
        
        
        for (int i=0; i<count; i++)
        {
            System.out.print("Please enter string " + (i + 1) + ":  ");
            strings[i] = in.readLine();
        }
        
        System.out.print("Which string do you want from this array?  ");

        int k = Integer.parseInt(in.readLine());
        
        
        System.out.print("Enter output file name:  ");
            // PrintWriter(String) creates the named file or truncates an existing one.
            out = new PrintWriter (in.readLine());
        
        
        out.println("*** ENTERING PROGRAM ***");
        out.println();
        
        String result;
        
        
        // Depth 1 marks the top call; recursive calls pass depth+1, which is used only to label
        // the trace.
        result = RLTS(strings, strings.length, k, 1);
        
        
        out.println();
        out.println("*** EXITING PROGRAM ***");
        out.println();
        
        // suffix(k) ends in a period, so for k=3 this prints "The 3rd. string is:".
        out.println("The " + suffix(k) + " string is:  " + result);
        
        
        in.close();
        // Closing out flushes its buffered text; without this the file could be left incomplete.
        out.close();
    } //end main
    
    /********************************************************************************************************************************************/
    
    //finds the k-th smallest of the first n strings using the median of medians,
    //writing every step to the output file
    public static String RLTS(String list[], int n, int k, int depth)
    {
        out.println("Given the following list:");
        out.println();

        for (int i=0; i<n; i++)
            out.println((i+1) + ".  " + list[i]);
        

        out.println();
        out.println("We seek the " + suffix(k) + " string.");
        
        
        // A one-element list is returned as is, whatever k is, so callers must keep k within 1..n;
        // every recursion below shrinks n until it reaches 1.
        if (n==1)
        {
            out.println();
            out.println("Since there is only one string in this list, no work is necessary.");
            out.println("The desired string is: " + list[0]);
            out.println();
            
            
            return list[0];
        }
        

        out.println();
        out.println("We need to break this array into groups of five and, using brute");
        out.println("force, find the median of each group.");
        out.println();

        
        // (n+4)/5 is the ceiling of n/5, one slot per group; for example, n=12 gives 3 groups
        // covering indices 0-4, 5-9 and 10-11.
        String medians[] = new String [(n + 4) / 5];
        
        
        for (int i=0; i<n; i+=5)
            medians[i / 5] = BFM(list, i, Math.min(i+5, n));
        //notice how Math.min() is used above...this is because the last group
        //of five may not be a group of five (if there are not enough elements
        //left in the list)
        
        
        out.println("Having built an array of brute force medians,");
        out.println("we now need to compute the EXACT median of this list.");
        out.println("We will use recursion to do this.");
        out.println();
        // The next call asks for rank (m+1)/2 among the m group medians, which is the lower median
        // when m is even: m=3 and m=4 both give rank 2. Since m is ceil(n/5), this list is
        // strictly shorter than n whenever n is at least 2.
        out.println("*** ENTERING RECURSION LEVEL " + depth);
        out.println();

        
        //recursion
        String median = RLTS(medians, medians.length, (medians.length + 1) / 2, 1+depth);

        
        out.println("*** EXITING RECURSION LEVEL " + depth);
        out.println();
        

        out.println("REMINDER:  The above list was a list of brute force medians.");
        out.println("The EXACT median of that list is: " + median);
        out.println("The original list looks like this:");
        out.println();


        // list is still in its input order here, because BFM sorts a copy of each group and RLTS
        // never writes into list.
        for (int i=0; i<n; i++)
            out.println((i+1) + ".  " + list[i]);
        
        
        out.println();
        out.println("We will now pivot our ORIGINAL array around the median of medians.");


        String before[] = new String [n];
        String equal[]  = new String [n];
        String after[]  = new String [n];
        //all three of of these lists will be the same size as the original list
        //this insures that everything will fit...but not everything necessarily
        //will be used
        
        
        int nb=0; //number in before list
        int ne=0; //number in equal list
        int na=0; //number in after list
        
        
        for (int i=0; i<n; i++)
        {
            // compareTo orders by UTF-16 code units, so ordering is case-sensitive. The pivot is
            // itself an element of list, so EQUAL gets at least one string, and BEFORE and AFTER
            // are each strictly shorter than n.
            int cmp = list[i].compareTo(median);
   
            if (cmp<0)
                before[nb++] = list[i];
            else if (cmp==0)
                equal[ne++] = list[i];
            else
                after[na++] = list[i];
        }
        
        
        out.println();
        out.println("The BEFORE list is:");
        out.println();

        for (int i=0; i<nb; i++)
            out.println((i+1) + ".  " + before[i]);
        
        out.println();
        out.println("The EQUAL list is:");
        out.println();
        
        for (int i=0; i<ne; i++)
            out.println((i+1) + ".  " + equal[i]);
        
        out.println();
        out.println("The AFTER list is:");
        out.println();
        
        for (int i=0; i<na; i++)
            out.println((i+1) + ".  " + after[i]);

        out.println();
        
        
        // The buckets hold ranks 1..nb, nb+1..nb+ne and nb+ne+1..n in that order, so comparing k
        // with the running counts picks the only bucket that can hold the answer.
        if (k<=nb)
        {
            out.println("Since there are " + nb + " items in the BEFORE list,");
            out.println("and we seek the " + suffix(k) + " item, the item must be the " + suffix(k) + " item ");
            out.println("of the BEFORE list.");
            out.println("We will therefore use recursion on the BEFORE list.");
            out.println();
            out.println("*** ENTERING RECURSION LEVEL " + depth);
            out.println();

            
            //recursion
            String result = RLTS(before, nb, k, 1+depth);
            
            
            out.println("*** EXITING RECURSION LEVEL " + depth);
            out.println();
            
            out.println("REMINDER:  The " + suffix(k) + " item of the BEFORE list is the same as the");
            out.println(suffix(k) + " item of the original list:");
            out.println();

            
            for (int i=0; i<n; i++)
                out.println((i+1) + ".  " + list[i]);
            
            out.println();
            out.println("The " + suffix(k) + " string is:  " + result);
            out.println();

            
            return result;
        }
        else if (k<=nb+ne)
        {
            out.println("Since there are " + nb + " items in the BEFORE list,");
            out.println("and " + ne + " items in the EQUAL list,");
            out.println("and we seek the " + suffix(k) + " item, the item must be the " + suffix(k-nb) + " item ");
            out.println("of the EQUAL list.");
            out.println("There is no need to recursively scan the EQUAL list.");
            out.println("So, given the original list:");
            out.println();

            for (int i=0; i<n; i++)
                out.println((i+1) + ".  " + list[i]);
            
            out.println();
            out.println("The " + suffix(k) + " string is:  " + equal[k-nb-1]);
            out.println();

            // Every string in EQUAL equals the pivot, so the rank only picks a slot; for example,
            // nb=3, ne=2 and k=5 return equal[1], since k-nb-1 turns the 1-based rank into a
            // 0-based index.
            return equal[k-nb-1];
        }
        else
        {
            out.println("Since there are " + nb + " items in the BEFORE list,");
            out.println("and " + ne + " items in the EQUAL list,");
            out.println("and we seek the " + suffix(k) + " item, the item must be the " + suffix(k-nb-ne) + " item ");
            out.println("of the AFTER list.");
            out.println("We will therefore use recursion on the AFTER list.");
            out.println();
            // The rank drops by the nb+ne strings already known to be smaller or equal; for
            // example, nb=4, ne=1 and k=7 become rank 2 of AFTER.
            out.println("*** ENTERING RECURSION LEVEL " + depth);
            out.println();
            
            //recursion
            String result = RLTS(after, na, k-nb-ne, 1+depth);
            
            out.println("*** EXITING RECURSION LEVEL " + depth);
            out.println();
            
            out.println("REMINDER:  The " + suffix(k-nb-ne) + " item of the AFTER list is the same as the");
            out.println(suffix(k) + " item of the original list:");
            out.println();

            for (int i=0; i<n; i++)
                out.println((i+1) + ".  " + list[i]);
            
            out.println();
            out.println("The " + suffix(k) + " string is:  " + result);
            out.println();

            return result;
        } //end if-else


    } //end RLTS
        
    /********************************************************************************************************************************************/
    
    public static String BFM(String a[], int l, int r)
    {
        // Copying a[l..r) leaves the caller's list in input order, which the trace relies on when
        // it reprints that list; from RLTS, r-l is between 1 and 5.
        String group[] = new String[r-l];
        
        
        for (int i=l; i<r; i++)
            group[i-l] = a[i];
        
        
        out.println("We need to find the median of the following strings:  ");
        for (int i=0; i<group.length; i++)
            out.println((i+1) + ".  " + group[i]);
        
        
        // Exchange sort: each later string smaller than position i is swapped into it, so after
        // pass i that slot holds the smallest remaining string; five strings need at most 10
        // comparisons.
        for (int i=0; i<group.length-1; i++)
            for (int j=i+1; j<group.length; j++)
                if (group[i].compareTo(group[j])>0)
                {
                    String tmp = group[i];
                    group[i] = group[j];
                    group[j] = tmp;
                }
        
        
        out.println("The median is: " + group[(group.length - 1) / 2]);
        out.println();

        
        // Index (length-1)/2 is the middle for odd sizes and the lower middle for even ones: size
        // 5 gives index 2 and size 2 gives index 0.
        return group[(group.length - 1) / 2];
    } //end BFM
        
    /********************************************************************************************************************************************/
    
    public static String suffix(int n)
    {
        // Returns the number with its ordinal ending plus a period. The tens-digit test sends 11,
        // 12, 13, 111 and 112 to "th", while 21, 22 and 23 get "st", "nd" and "rd"; every other
        // last digit also gives "th".
        if (n%10 == 1 && ((n/10) % 10) != 1)
            return n + "st.";
        else if (n%10 == 2 && ((n/10) % 10) != 1)
            return n + "nd.";
        else if (n%10 == 3 && ((n/10) % 10) != 1)
            return n + "rd.";
        else
            return n + "th.";
    } //end suffix
    
    /********************************************************************************************************************************************/

} //end class detailedselection
