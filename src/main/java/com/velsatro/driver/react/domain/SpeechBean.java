/*
 * Models one segment of speech recognition output. sn orders the segments, and ws holds the words,
 * each with candidate strings in cw. compareTo sorts by ascending sn, so sorting a list of
 * segments restores their spoken order.
 */
package com.velsatro.driver.react.domain;

public class SpeechBean implements Comparable<SpeechBean>{

    @Override
    public int compareTo(SpeechBean o) {
        // Subtraction gives a negative result when this sn is smaller, so 3 minus 5 is -2 and
        // segment 3 sorts before 5. The values are assumed small enough for the difference to fit
        // in an int.
        return sn - o.sn;
    }

    /**
     * ws : [{"cw":[{"w":"好"}],"wb":0,"wc":0,"we":12,"wp":"n"},{"cw":[{"w":"啊"}],"wb":12,"wc":0,"we":19,"wp":"n"},{"cw":[{"w":"这"}],"wb":19,"wc":0,"we":32,"wp":"n"},{"cw":[{"w":"样"}],"wb":32,"wc":0,"we":43,"wp":"n"},{"cw":[{"w":"子"}],"wb":43,"wc":0,"we":54,"wp":"n"},{"cw":[{"w":"的"}],"wb":54,"wc":-1,"we":65,"wp":"n"},{"cw":[{"w":"还"}],"wb":65,"wc":-1,"we":73,"wp":"n"},{"cw":[{"w":"要"}],"wb":73,"wc":-1,"we":87,"wp":"n"},{"cw":[{"w":"这种"}],"wb":87,"wc":0,"we":139,"wp":"n"},{"cw":[{"w":"怕"}],"wb":139,"wc":0,"we":150,"wp":"n"},{"cw":[{"w":"太"}],"wb":150,"wc":0,"we":158,"wp":"n"},{"cw":[{"w":"不"}],"wb":158,"wc":0,"we":172,"wp":"n"},{"cw":[{"w":"够"}],"wb":172,"wc":0,"we":183,"wp":"n"},{"cw":[{"w":"完"}],"wb":183,"wc":0,"we":191,"wp":"n"},{"cw":[{"w":"美"}],"wb":191,"wc":0,"we":205,"wp":"n"}]
     * ls : false
     * bg : 142
     * ed : 2766
     * sn : 3
     * rt : [{}]
     */

    public int sn;
    /**
     * Only sn and ws are mapped; the other keys in the sample, such as ls, bg, ed and rt, have no
     * fields here.
     */
    public Word[] ws;



    /**
     * Keeps only cw; the sample's wb, wc, we and wp have no fields.
     */
    public static class Word {
        /**
         * cw : [{"w":"好"}]
         * wb : 0
         * wc : 0
         * we : 12
         * wp : n
         */


        public ActualWord[] cw;
    }

    public static class ActualWord {
        /**
         * Text of one candidate, such as a single character or a two-character word in the sample.
         */
        public String w;
    }
}
