package unnamed;

/**
 * Runs one fixed, branch-free sequence of AND, OR, XOR and AND-NOT assignments over the words of a
 * CipherState it shares with whoever built it, so its only effect is what it leaves in that state.
 * No shifts, additions or comparisons occur, so each bit of every word is computed only from the
 * same bit of other words. The whole method therefore acts as one Boolean circuit evaluated in
 * parallel across all bit lanes, and no carry or overflow can arise.
 */
final class StateTransform2 implements BlockTransform {

    /**
     * Reference to the state object handed to the constructor. Permute reads and rewrites its
     * words in place, so any other transform holding the same CipherState instance sees these
     * updates. The order in which such transforms run against one instance decides the final
     * values.
     */
    private CipherState state;

    /**
     * Stores the given state without any check. A null argument is accepted here and only fails,
     * as a NullPointerException, at the first state access inside permute.
     */
    StateTransform2(CipherState state) {
        this.state = state;
    }

    // Bitwise mixing step over the shared state words; the buffer arguments are not used here.
    @Override
    public final void permute(byte[] inBuf, byte[] outBuf) {
        // Many words act first as inputs, then as scratch, then as results, so statement order is
        // part of the logic: moving a line changes which version of a word later lines read. Since
        // the buffers are never dereferenced, null buffers cause no error. A second call is not
        // the same as one call, because it starts from the words the first call left behind.
        // Example: word67 = 1100 and word34 = 1010 give word67 = 0100, keeping only lanes set in
        // word67 and clear in word34.
        state.word67 = state.word67 & ~state.word34;
        // Continuing with word67 = 0100, and taking word139 = 0011, word105 = 1000, word69 = 0001:
        // the XOR gives 0111, the OR with word105 gives 1111, and the XOR with word69 gives 1110.
        // That value is then merged into word64. The entry values of word139 and word69 are read
        // only in this opening chain; both are overwritten as scratch further down.
        state.word67 = state.word139 ^ state.word67;
        state.word67 = state.word105 | state.word67;
        state.word67 = state.word69 ^ state.word67;
        state.word64 = state.word67 ^ state.word64;
        // Word45 keeps its previous bits XORed with the new word64; XORing in the same value twice
        // would cancel out. Later steps that pair word45 with word29 read this updated word45, not
        // the value it had on entry.
        state.word45 = state.word64 ^ state.word45;
        // Consumes the entry values of word114 and word2. Word2 is rewritten much later from the
        // word113 chain, and every read after that point sees the new word2.
        state.word114 = state.word2 | state.word114;
        state.word114 = state.word94 ^ state.word114;
        state.word114 = state.word114 | state.word34;
        state.word114 = state.word152 ^ state.word114;
        state.word96 = state.word114 ^ state.word96;
        // Word10 masks the combined value, and word141 is XORed in before the result is merged
        // into word43. Word43 is read again near the end, where its bits select lanes of word161,
        // word130, word76 and word33.
        state.word96 = state.word10 & state.word96;
        state.word96 = state.word141 ^ state.word96;
        state.word43 = state.word96 ^ state.word43;
        // Word78 serves briefly as the XOR of word116 and word78. That value is merged into
        // word30, and only afterwards is word78 reused. Reversing these steps would feed the wrong
        // word30 into every computation below.
        state.word78 = state.word116 ^ state.word78;
        state.word30 = state.word78 ^ state.word30;
        // Word78 now marks lanes where the updated word30 and word0 are both set. Example: word30
        // = 1010 and word0 = 0110 give word78 = 0010. Word18 (word30 only), word147 (word0 only)
        // and word97 (exactly one, formed later) complete the split of these two words into lane
        // cases.
        state.word78 = state.word30 & state.word0;
        // With word78 = 0010, word62 = 0111 and word54 = 1001, this block yields word116 = 0101,
        // word96 = 0010, word141 = 1001 (word54 with the word78 lanes cleared), word114 = 0000,
        // and word152 = word0 & ~word78 = 0100.
        state.word116 = state.word62 & ~state.word78;
        state.word96 = state.word62 & state.word78;
        state.word141 = state.word62 & state.word78;
        state.word141 = state.word54 & ~state.word141;
        state.word114 = state.word54 & state.word78;
        state.word152 = state.word0 & ~state.word78;
        // Word94, word64 and word67 all start from word62 & ~word152, read from the word152 just
        // computed. With the example values this is 0111 & 1011 = 0011.
        state.word94 = state.word62 & ~state.word152;
        state.word64 = state.word62 & ~state.word152;
        state.word64 = state.word30 ^ state.word64;
        state.word67 = state.word62 & ~state.word152;
        state.word67 = state.word78 ^ state.word67;
        state.word67 = state.word67 | state.word54;
        // This self-assignment has to come after the three reads of word152 above. Placed earlier,
        // it would hand them word62 & ~(word62 & ~word152) instead of word62 & ~word152.
        state.word152 = state.word62 & ~state.word152;
        // Word69 is reused here for an OR of word30 with the entry word160, XORed with word163 and
        // then with word38. Its value on entry was consumed by the opening chain.
        state.word69 = state.word30 | state.word160;
        state.word69 = state.word163 ^ state.word69;
        state.word69 = state.word69 ^ state.word38;
        // Word139 is built from word108 with the word30 lanes cleared, restricted to word38, and
        // XORed with word163. The lanes set in word6 are then cleared before word139 is XORed with
        // the word69 above. Word69 is overwritten just below, only after this read has used it.
        state.word139 = state.word108 & ~state.word30;
        state.word139 = state.word139 & state.word38;
        state.word139 = state.word163 ^ state.word139;
        state.word139 = state.word139 & ~state.word6;
        state.word139 = state.word69 ^ state.word139;
        state.word69 = state.word160 & ~state.word30;
        state.word69 = state.word59 ^ state.word69;
        state.word69 = state.word69 & state.word38;
        // Word97 is the OR of word30 and word0. Several scratch words (word87, word111, word162,
        // word116) are derived from it before word97 itself is reused for word116 ^ word54. The
        // update of word116 must therefore run before that reuse.
        state.word97 = state.word30 | state.word0;
        state.word87 = state.word62 & ~state.word97;
        state.word87 = state.word97 ^ state.word87;
        state.word87 = state.word54 & ~state.word87;
        state.word111 = state.word62 & state.word97;
        state.word111 = state.word30 ^ state.word111;
        state.word114 = state.word111 ^ state.word114;
        state.word114 = state.word38 | state.word114;
        state.word111 = state.word54 & state.word111;
        state.word162 = state.word97 | state.word54;
        state.word116 = state.word97 ^ state.word116;
        state.word97 = state.word116 ^ state.word54;
        // Word18 holds the lanes with word30 set and word0 clear. It is read several times below
        // before being replaced by word62 & word18, so those reads all see the unmasked lanes.
        state.word18 = state.word30 & ~state.word0;
        state.word152 = state.word18 ^ state.word152;
        state.word152 = state.word152 & ~state.word54;
        state.word152 = state.word153 ^ state.word152;
        state.word130 = state.word18 ^ state.word62;
        state.word111 = state.word130 ^ state.word111;
        state.word130 = state.word18 & ~state.word54;
        state.word130 = state.word116 ^ state.word130;
        state.word130 = state.word38 | state.word130;
        state.word96 = state.word18 ^ state.word96;
        state.word116 = state.word62 & state.word18;
        state.word116 = state.word78 ^ state.word116;
        state.word116 = state.word54 & ~state.word116;
        state.word116 = state.word96 ^ state.word116;
        state.word116 = state.word116 & ~state.word38;
        state.word116 = state.word97 ^ state.word116;
        state.word18 = state.word62 & state.word18;
        // Word97 becomes word30 ^ word0, the lanes where exactly one of the two is set. It is
        // combined with the masked word18 and then used to split word62 into word96 and word99.
        state.word97 = state.word30 ^ state.word0;
        state.word18 = state.word97 ^ state.word18;
        state.word67 = state.word18 ^ state.word67;
        state.word67 = state.word67 & ~state.word38;
        state.word96 = state.word62 & state.word97;
        state.word96 = state.word78 ^ state.word96;
        state.word99 = state.word62 & ~state.word97;
        state.word99 = state.word78 ^ state.word99;
        // These two steps reduce to word60 & word30: the AND-NOT keeps word60 lanes clear in
        // word30, and the XOR with word60 leaves just the lanes set in both.
        state.word78 = state.word60 & ~state.word30;
        state.word78 = state.word60 ^ state.word78;
        state.word78 = state.word78 & state.word38;
        // The XOR with word30, the mask by NOT word6 and the second XOR with word30 act as a
        // per-lane selector. Where word6 is set the result is word30; where it is clear, the
        // result is the value from the step above. Example: value 0100, word30 = 1010 and word6 =
        // 1100 give 1000. Word14 then clears lanes from the inverted selection.
        state.word78 = state.word30 ^ state.word78;
        state.word78 = state.word78 & ~state.word6;
        state.word78 = state.word30 ^ state.word78;
        state.word78 = state.word14 & ~state.word78;
        // Word147 holds the lanes where word0 is set and word30 clear, the counterpart of word18.
        // It later feeds word144, word99 and word66.
        state.word147 = state.word0 & ~state.word30;
        state.word144 = state.word62 & state.word147;
        state.word66 = state.word54 & ~state.word144;
        state.word66 = state.word64 ^ state.word66;
        state.word66 = state.word38 | state.word66;
        state.word66 = state.word111 ^ state.word66;
        state.word144 = state.word54 & state.word144;
        state.word144 = state.word99 ^ state.word144;
        state.word99 = state.word62 & state.word147;
        state.word99 = state.word97 ^ state.word99;
        state.word141 = state.word99 ^ state.word141;
        state.word141 = state.word38 | state.word141;
        state.word99 = state.word62 & state.word147;
        state.word99 = state.word147 ^ state.word99;
        state.word99 = state.word54 & state.word99;
        state.word99 = state.word18 ^ state.word99;
        state.word130 = state.word99 ^ state.word130;
        // Word46 restricts the combined word130 before the XOR with word66 and the merge into
        // word121. The three steps after the merge read the new word121 at once, so they must stay
        // after it.
        state.word130 = state.word46 & state.word130;
        state.word130 = state.word66 ^ state.word130;
        state.word121 = state.word130 ^ state.word121;
        state.word161 = state.word121 | state.word161;
        state.word76 = state.word76 & ~state.word121;
        state.word130 = state.word121 | state.word157;
        state.word66 = state.word54 & state.word147;
        state.word66 = state.word153 ^ state.word66;
        state.word66 = state.word66 & ~state.word38;
        state.word66 = state.word144 ^ state.word66;
        state.word66 = state.word46 & ~state.word66;
        state.word66 = state.word116 ^ state.word66;
        // Word9 is updated, and word134 then splits its lanes. Word66 is first word9 & word134
        // (both), then word9 & ~word134 (word9 only). Word151 and word153 later give the
        // word134-only lanes and the exactly-one lanes, and word74 gives the lanes where either is
        // set.
        state.word9 = state.word66 ^ state.word9;
        state.word66 = state.word9 & state.word134;
        state.word116 = state.word66 & ~state.word115;
        state.word144 = state.word66 & ~state.word115;
        // This XOR reads the entry value of word137 and leaves the result there. Word137 is
        // overwritten again a few steps later as word153 & ~word89, after it has been consumed in
        // word97.
        state.word137 = state.word66 ^ state.word137;
        state.word66 = state.word9 & ~state.word134;
        state.word153 = state.word66 & ~state.word115;
        state.word153 = state.word66 ^ state.word153;
        state.word99 = state.word66 ^ state.word115;
        state.word18 = state.word89 & ~state.word99;
        state.word97 = state.word89 & state.word99;
        state.word97 = state.word137 ^ state.word97;
        state.word66 = state.word66 & state.word89;
        state.word66 = state.word153 ^ state.word66;
        state.word153 = state.word134 ^ state.word9;
        state.word137 = state.word153 & ~state.word89;
        state.word151 = state.word153 ^ state.word151;
        state.word111 = state.word89 & state.word151;
        state.word64 = state.word89 & ~state.word151;
        state.word64 = state.word9 ^ state.word64;
        state.word74 = state.word134 | state.word9;
        state.word124 = state.word74 & ~state.word9;
        state.word143 = state.word89 | state.word124;
        state.word143 = state.word99 ^ state.word143;
        state.word164 = state.word124 ^ state.word164;
        state.word124 = state.word164 & state.word89;
        state.word124 = state.word9 ^ state.word124;
        state.word164 = state.word164 & state.word89;
        state.word116 = state.word74 ^ state.word116;
        state.word164 = state.word116 ^ state.word164;
        state.word86 = state.word74 ^ state.word86;
        state.word86 = state.word86 & ~state.word89;
        // Word116 is recomputed from word9 with the word115 lanes cleared, XORed with word134,
        // masked by NOT word89 and XORed with the merged word151. The earlier word116, merged into
        // word164, has already been used by then.
        state.word116 = state.word9 & ~state.word115;
        state.word116 = state.word134 ^ state.word116;
        state.word116 = state.word116 & ~state.word89;
        state.word116 = state.word151 ^ state.word116;
        state.word151 = state.word134 & ~state.word9;
        state.word144 = state.word151 ^ state.word144;
        state.word18 = state.word144 ^ state.word18;
        state.word144 = state.word151 & ~state.word115;
        state.word144 = state.word74 ^ state.word144;
        state.word111 = state.word144 ^ state.word111;
        state.word137 = state.word144 ^ state.word137;
        state.word151 = state.word151 & ~state.word115;
        state.word151 = state.word9 ^ state.word151;
        state.word158 = state.word151 ^ state.word158;
        state.word151 = state.word9 ^ state.word115;
        state.word151 = state.word89 | state.word151;
        state.word151 = state.word153 ^ state.word151;
        // Word94 still holds word62 & ~word152 from near the start. Here it picks up word147, is
        // restricted to word54 and XORed with word96, and the result is merged into word67.
        state.word94 = state.word147 ^ state.word94;
        state.word94 = state.word54 & state.word94;
        state.word94 = state.word96 ^ state.word94;
        state.word67 = state.word94 ^ state.word67;
        // A selector like the one on word78: the XOR with word30, the mask by NOT word38 and the
        // XOR back with word126 give word126 where word38 is set and word30 where it is clear. The
        // entry word126 is read only here, before being overwritten with word60 & ~word30.
        state.word94 = state.word126 ^ state.word30;
        state.word94 = state.word94 & ~state.word38;
        state.word94 = state.word126 ^ state.word94;
        state.word94 = state.word6 | state.word94;
        state.word126 = state.word60 & ~state.word30;
        state.word65 = state.word126 ^ state.word65;
        state.word65 = state.word6 | state.word65;
        state.word96 = state.word126 & state.word38;
        state.word96 = state.word163 ^ state.word96;
        state.word96 = state.word6 | state.word96;
        state.word96 = state.word126 ^ state.word96;
        state.word96 = state.word14 & state.word96;
        state.word96 = state.word139 ^ state.word96;
        // This reads the entry value of word33. That value is read once more in the word25 chain
        // before word33 is overwritten as scratch. The resulting word96 then drives the long block
        // below, together with word41, word57 and word3.
        state.word96 = state.word96 ^ state.word33;
        state.word164 = state.word164 & ~state.word96;
        state.word164 = state.word137 ^ state.word164;
        // Word96 and word41 are split into lane cases that are all used below: word137 here holds
        // word96-only lanes, word131 both, word138 again word96-only, word106 exactly one, and the
        // later word137 either. Each is then combined with word57 and restricted or widened by
        // word3.
        state.word137 = state.word96 & ~state.word41;
        state.word139 = state.word57 & state.word137;
        state.word137 = state.word137 ^ state.word57;
        state.word13 = state.word137 ^ state.word13;
        state.word158 = state.word158 | state.word96;
        state.word137 = state.word41 | state.word96;
        state.word126 = state.word57 & ~state.word137;
        state.word126 = state.word96 ^ state.word126;
        state.word126 = state.word126 & state.word3;
        state.word163 = state.word57 & state.word137;
        state.word147 = state.word57 & ~state.word137;
        state.word153 = state.word3 & ~state.word147;
        state.word153 = state.word128 ^ state.word153;
        state.word128 = state.word137 & ~state.word96;
        state.word144 = state.word137 ^ state.word57;
        state.word74 = state.word3 | state.word144;
        state.word131 = state.word137 ^ state.word131;
        state.word126 = state.word131 ^ state.word126;
        state.word131 = state.word96 & state.word41;
        state.word99 = state.word3 | state.word131;
        state.word100 = state.word131 ^ state.word57;
        state.word100 = state.word100 ^ state.word3;
        state.word138 = state.word96 & ~state.word131;
        state.word139 = state.word138 ^ state.word139;
        state.word72 = state.word138 ^ state.word72;
        state.word72 = state.word3 | state.word72;
        state.word72 = state.word57 ^ state.word72;
        state.word150 = state.word138 ^ state.word150;
        state.word138 = state.word3 & ~state.word150;
        state.word106 = state.word41 ^ state.word96;
        state.word163 = state.word106 ^ state.word163;
        state.word163 = state.word3 | state.word163;
        state.word155 = state.word57 & state.word106;
        state.word155 = state.word131 ^ state.word155;
        state.word155 = state.word155 & ~state.word3;
        state.word155 = state.word150 ^ state.word155;
        state.word150 = state.word57 & state.word106;
        state.word150 = state.word128 ^ state.word150;
        state.word150 = state.word3 & ~state.word150;
        state.word106 = state.word57 & ~state.word106;
        state.word106 = state.word137 ^ state.word106;
        state.word106 = state.word3 | state.word106;
        state.word106 = state.word147 ^ state.word106;
        // Word79 keeps its old bits XORed with word96. The result feeds both the word163 merge and
        // the word127 merge, so all three must follow the final assignment to word96.
        state.word79 = state.word96 ^ state.word79;
        state.word163 = state.word79 ^ state.word163;
        state.word127 = state.word79 ^ state.word127;
        state.word124 = state.word96 | state.word124;
        state.word124 = state.word66 ^ state.word124;
        state.word66 = state.word3 & ~state.word96;
        state.word66 = state.word139 ^ state.word66;
        state.word18 = state.word18 & ~state.word96;
        state.word18 = state.word97 ^ state.word18;
        state.word64 = state.word64 & ~state.word96;
        state.word64 = state.word151 ^ state.word64;
        state.word151 = state.word57 & ~state.word96;
        state.word151 = state.word96 ^ state.word151;
        state.word150 = state.word151 ^ state.word150;
        state.word151 = state.word3 | state.word151;
        state.word111 = state.word111 & ~state.word96;
        state.word111 = state.word116 ^ state.word111;
        state.word86 = state.word96 | state.word86;
        state.word86 = state.word143 ^ state.word86;
        // Word143 is reused here as word75 with the word30 lanes cleared, XORed with the entry
        // word59. Word59 then receives the word38-restricted copy, and word71 is merged with it.
        // The later word108 chain reads this merged word71.
        state.word143 = state.word75 & ~state.word30;
        state.word143 = state.word59 ^ state.word143;
        state.word59 = state.word143 & state.word38;
        state.word71 = state.word143 ^ state.word71;
        state.word143 = state.word108 & ~state.word30;
        state.word143 = state.word160 ^ state.word143;
        state.word59 = state.word143 ^ state.word59;
        state.word59 = state.word6 | state.word59;
        state.word75 = state.word75 & ~state.word30;
        state.word75 = state.word108 ^ state.word75;
        state.word75 = state.word75 & state.word38;
        // Word160 becomes word30 ^ word62, overwriting its entry value, which the word45-word53
        // chain near the start already consumed. It feeds word162, word141 and word87, and those
        // end in the merge into word11.
        state.word160 = state.word30 ^ state.word62;
        state.word162 = state.word160 ^ state.word162;
        state.word141 = state.word162 ^ state.word141;
        state.word87 = state.word160 ^ state.word87;
        state.word114 = state.word87 ^ state.word114;
        state.word114 = state.word46 & ~state.word114;
        state.word114 = state.word67 ^ state.word114;
        state.word11 = state.word114 ^ state.word11;
        // Word114 is reused as word30 | word60 XORed with word92. The result is XORed into word69
        // and word75, so both chains see the same value.
        state.word114 = state.word30 | state.word60;
        state.word114 = state.word92 ^ state.word114;
        state.word69 = state.word114 ^ state.word69;
        state.word75 = state.word114 ^ state.word75;
        state.word59 = state.word75 ^ state.word59;
        state.word75 = state.word30 | state.word60;
        state.word75 = state.word22 ^ state.word75;
        state.word75 = state.word75 & ~state.word38;
        state.word75 = state.word6 | state.word75;
        state.word75 = state.word69 ^ state.word75;
        state.word75 = state.word14 & ~state.word75;
        state.word69 = state.word30 | state.word108;
        state.word69 = state.word38 & state.word69;
        state.word69 = state.word143 ^ state.word69;
        state.word94 = state.word69 ^ state.word94;
        state.word78 = state.word94 ^ state.word78;
        // Word29 is merged here. Every step up to the next major block reads the new word29, so
        // this line must stay ahead of them.
        state.word29 = state.word78 ^ state.word29;
        state.word78 = state.word45 ^ state.word29;
        state.word95 = state.word29 | state.word95;
        // The entry value of word73 is read here just before word73 is reused. The two masks that
        // follow split the lanes where exactly one of word95 and word121 is set by which word
        // holds the bit. Both read word95 from this step, so the order of the two masks does not
        // matter, but both must come after it.
        state.word95 = state.word73 ^ state.word95;
        state.word73 = state.word95 & ~state.word121;
        state.word95 = state.word121 & ~state.word95;
        state.word113 = state.word113 & ~state.word29;
        state.word113 = state.word110 ^ state.word113;
        state.word73 = state.word113 ^ state.word73;
        state.word34 = state.word73 ^ state.word34;
        state.word95 = state.word113 ^ state.word95;
        state.word149 = state.word95 ^ state.word149;
        state.word145 = state.word145 & ~state.word29;
        state.word145 = state.word85 ^ state.word145;
        state.word85 = state.word145 & ~state.word121;
        state.word145 = state.word121 & ~state.word145;
        // Word45 and word29 are split into lane cases: word95 and word143 hold word45-only lanes,
        // word110 holds both, and word94 and word145 hold word29-only lanes. Word37 then clears
        // lanes from these to give word113 and word73.
        state.word95 = state.word45 & ~state.word29;
        state.word113 = state.word95 & ~state.word37;
        state.word73 = state.word95 & ~state.word37;
        state.word110 = state.word45 & state.word29;
        state.word94 = state.word29 & ~state.word110;
        state.word69 = state.word37 | state.word94;
        state.word143 = state.word29 | state.word45;
        state.word143 = state.word143 & ~state.word29;
        state.word107 = state.word29 | state.word107;
        state.word107 = state.word120 ^ state.word107;
        state.word85 = state.word107 ^ state.word85;
        state.word62 = state.word85 ^ state.word62;
        state.word145 = state.word107 ^ state.word145;
        state.word52 = state.word145 ^ state.word52;
        state.word145 = state.word29 & ~state.word45;
        // Word122 keeps its entry bits XORed with word30. The word68 chain built from it, masked
        // by NOT word38 and restricted to word46, ends in the merge into word61.
        state.word122 = state.word30 ^ state.word122;
        state.word68 = state.word122 ^ state.word68;
        state.word68 = state.word68 & ~state.word38;
        state.word68 = state.word152 ^ state.word68;
        state.word68 = state.word46 & state.word68;
        state.word68 = state.word141 ^ state.word68;
        state.word61 = state.word68 ^ state.word61;
        // The new word61 is split against word15 and word23. Word141 and word152 both start as
        // word15-only lanes, word107 holds word61 lanes clear in word23, word67 holds lanes set in
        // both, and word133 is later the XOR of word23 and word61. Word31 and word7 then gate
        // these values.
        state.word68 = state.word31 | state.word61;
        state.word141 = state.word15 & ~state.word61;
        state.word152 = state.word15 & ~state.word61;
        state.word122 = state.word15 & state.word61;
        state.word122 = state.word31 & ~state.word122;
        state.word133 = state.word61 ^ state.word133;
        state.word107 = state.word61 & ~state.word23;
        state.word85 = state.word15 & state.word107;
        state.word120 = state.word61 & ~state.word107;
        state.word114 = state.word31 & ~state.word120;
        state.word92 = state.word15 & ~state.word107;
        state.word92 = state.word107 ^ state.word92;
        state.word67 = state.word61 & state.word23;
        state.word87 = state.word67 ^ state.word15;
        state.word68 = state.word87 ^ state.word68;
        state.word87 = state.word87 & state.word31;
        state.word160 = state.word15 & state.word61;
        state.word162 = state.word15 & ~state.word61;
        state.word162 = state.word162 & state.word31;
        state.word162 = state.word140 ^ state.word162;
        state.word162 = state.word7 & ~state.word162;
        state.word140 = state.word15 & ~state.word61;
        state.word140 = state.word107 ^ state.word140;
        state.word107 = state.word15 & state.word61;
        state.word107 = state.word67 ^ state.word107;
        state.word116 = state.word107 & state.word31;
        state.word97 = state.word107 & ~state.word31;
        state.word97 = state.word107 ^ state.word97;
        state.word97 = state.word7 & state.word97;
        state.word97 = state.word39 | state.word97;
        state.word107 = state.word15 & state.word61;
        state.word139 = state.word15 & ~state.word61;
        state.word139 = state.word67 ^ state.word139;
        state.word139 = state.word139 & state.word31;
        state.word139 = state.word133 ^ state.word139;
        state.word139 = state.word7 & state.word139;
        state.word133 = state.word23 ^ state.word61;
        state.word107 = state.word133 ^ state.word107;
        state.word107 = state.word107 & ~state.word31;
        state.word107 = state.word140 ^ state.word107;
        state.word67 = state.word15 & ~state.word133;
        state.word67 = state.word67 & state.word31;
        state.word141 = state.word133 ^ state.word141;
        state.word116 = state.word141 ^ state.word116;
        state.word116 = state.word7 & state.word116;
        state.word116 = state.word68 ^ state.word116;
        state.word87 = state.word133 ^ state.word87;
        // Word136 keeps its entry bits XORed with word87. It is read once more, as the last XOR
        // before word28 enters the word122 chain.
        state.word136 = state.word87 ^ state.word136;
        state.word87 = state.word61 & ~state.word110;
        state.word133 = state.word23 & ~state.word61;
        state.word68 = state.word31 & ~state.word133;
        state.word68 = state.word140 ^ state.word68;
        state.word68 = state.word7 & state.word68;
        state.word152 = state.word133 ^ state.word152;
        state.word140 = state.word31 & ~state.word152;
        state.word140 = state.word120 ^ state.word140;
        state.word68 = state.word140 ^ state.word68;
        state.word68 = state.word68 & ~state.word39;
        state.word68 = state.word116 ^ state.word68;
        // Word50 is updated here. The split of word26 and word4 much further down reads this new
        // value, so the word68 chain must finish first.
        state.word50 = state.word68 ^ state.word50;
        state.word152 = state.word31 & ~state.word152;
        state.word152 = state.word92 ^ state.word152;
        state.word162 = state.word152 ^ state.word162;
        state.word152 = state.word133 | state.word61;
        state.word160 = state.word152 ^ state.word160;
        state.word122 = state.word160 ^ state.word122;
        state.word122 = state.word7 & state.word122;
        state.word122 = state.word114 ^ state.word122;
        state.word122 = state.word122 | state.word39;
        state.word122 = state.word136 ^ state.word122;
        state.word122 = state.word122 ^ state.word28;
        state.word85 = state.word152 ^ state.word85;
        state.word67 = state.word85 ^ state.word67;
        state.word139 = state.word67 ^ state.word139;
        state.word139 = state.word139 & ~state.word39;
        state.word139 = state.word162 ^ state.word139;
        // Word54 is updated here. Near the end, word0 is split against this new word54 rather than
        // against the entry value used in the opening blocks.
        state.word54 = state.word139 ^ state.word54;
        state.word139 = state.word15 & state.word133;
        state.word139 = state.word133 ^ state.word139;
        state.word139 = state.word7 & ~state.word139;
        state.word139 = state.word107 ^ state.word139;
        state.word97 = state.word139 ^ state.word97;
        state.word32 = state.word97 ^ state.word32;
        // Word108 is reused from its entry value with the word30 lanes cleared, XORed with word60
        // and restricted to word38. Lanes from word6 are then ORed in, and the value is XORed with
        // the word71 merged earlier. Combined with word75, it is merged into word55.
        state.word108 = state.word108 & ~state.word30;
        state.word108 = state.word60 ^ state.word108;
        state.word108 = state.word108 & state.word38;
        state.word108 = state.word6 | state.word108;
        state.word108 = state.word71 ^ state.word108;
        state.word75 = state.word108 ^ state.word75;
        state.word55 = state.word75 ^ state.word55;
        // Both steps read the word55 just merged. Word48 loses every lane set in word55, and
        // word91 becomes word55 lanes clear in word91. The entry values of word48 and word91 are
        // consumed only here.
        state.word48 = state.word48 & ~state.word55;
        state.word91 = state.word55 & ~state.word91;
        state.word75 = state.word30 | state.word60;
        state.word75 = state.word38 & ~state.word75;
        state.word65 = state.word75 ^ state.word65;
        state.word65 = state.word14 & state.word65;
        state.word65 = state.word59 ^ state.word65;
        state.word51 = state.word65 ^ state.word51;
        state.word142 = state.word51 ^ state.word142;
        // Word51 and word5 are split against each other (word65 either, word75 word51 only,
        // word162 both, word67 exactly one), and word27 and word121 gate the pieces. The block
        // ends in the merges into word76, word161, word130 and word59.
        state.word65 = state.word5 | state.word51;
        state.word59 = state.word27 | state.word65;
        state.word59 = state.word121 | state.word59;
        state.word65 = state.word27 | state.word65;
        state.word75 = state.word51 & ~state.word5;
        state.word108 = state.word75 & ~state.word27;
        state.word71 = state.word75 & ~state.word121;
        state.word97 = state.word75 ^ state.word27;
        state.word97 = state.word97 ^ state.word121;
        state.word139 = state.word51 & ~state.word75;
        state.word107 = state.word121 | state.word139;
        state.word107 = state.word51 ^ state.word107;
        state.word133 = state.word139 ^ state.word27;
        state.word133 = state.word133 & ~state.word121;
        state.word133 = state.word157 ^ state.word133;
        state.word65 = state.word139 ^ state.word65;
        state.word65 = state.word65 & ~state.word121;
        state.word65 = state.word51 ^ state.word65;
        state.word139 = state.word75 & ~state.word27;
        state.word157 = state.word27 | state.word75;
        state.word76 = state.word157 ^ state.word76;
        state.word157 = state.word51 & ~state.word27;
        state.word162 = state.word51 & state.word5;
        state.word67 = state.word5 ^ state.word51;
        state.word85 = state.word67 & ~state.word27;
        state.word85 = state.word162 ^ state.word85;
        state.word161 = state.word85 ^ state.word161;
        state.word85 = state.word67 & ~state.word27;
        state.word85 = state.word75 ^ state.word85;
        state.word157 = state.word67 ^ state.word157;
        state.word157 = state.word121 | state.word157;
        state.word75 = state.word5 & ~state.word51;
        state.word162 = state.word27 | state.word75;
        state.word162 = state.word67 ^ state.word162;
        state.word157 = state.word162 ^ state.word157;
        state.word162 = state.word27 | state.word75;
        state.word162 = state.word5 ^ state.word162;
        state.word152 = state.word121 | state.word162;
        state.word71 = state.word162 ^ state.word71;
        state.word162 = state.word75 | state.word51;
        state.word136 = state.word162 & ~state.word27;
        state.word130 = state.word136 ^ state.word130;
        state.word59 = state.word136 ^ state.word59;
        state.word136 = state.word162 & ~state.word27;
        state.word136 = state.word51 ^ state.word136;
        state.word152 = state.word136 ^ state.word152;
        state.word136 = state.word162 & ~state.word27;
        state.word136 = state.word67 ^ state.word136;
        state.word136 = state.word121 | state.word136;
        state.word139 = state.word162 ^ state.word139;
        state.word136 = state.word139 ^ state.word136;
        state.word139 = state.word75 & ~state.word27;
        state.word139 = state.word67 ^ state.word139;
        state.word139 = state.word121 | state.word139;
        state.word139 = state.word142 ^ state.word139;
        state.word108 = state.word75 ^ state.word108;
        state.word108 = state.word108 ^ state.word121;
        // Word1, word25 and word33 each combine their entry value with a fresh word, so each
        // assignment depends on the one above it. Word80 is ORed with the entry word63 before
        // being merged into word12.
        state.word1 = state.word17 & ~state.word1;
        state.word25 = state.word1 & ~state.word25;
        state.word25 = state.word33 & ~state.word25;
        state.word80 = state.word25 ^ state.word80;
        state.word80 = state.word80 | state.word63;
        state.word80 = state.word103 ^ state.word80;
        state.word12 = state.word80 ^ state.word12;
        // The new word12 is split against word4, word20, word112, word146 and word129. Word36 and
        // word28 then widen or clear lanes. The results are assembled into word70, word129 and
        // word77, which feed the merge into word63.
        state.word80 = state.word12 & ~state.word101;
        state.word80 = state.word80 & ~state.word36;
        state.word103 = state.word12 & state.word4;
        state.word103 = state.word20 ^ state.word103;
        state.word25 = state.word4 ^ state.word12;
        state.word33 = state.word12 & ~state.word112;
        state.word33 = state.word112 ^ state.word33;
        state.word33 = state.word33 | state.word36;
        state.word1 = state.word12 & state.word4;
        state.word1 = state.word70 ^ state.word1;
        state.word70 = state.word12 & ~state.word146;
        state.word70 = state.word112 ^ state.word70;
        state.word17 = state.word70 | state.word36;
        state.word17 = state.word25 ^ state.word17;
        state.word70 = state.word70 | state.word36;
        state.word70 = state.word1 ^ state.word70;
        state.word70 = state.word28 | state.word70;
        state.word1 = state.word12 & ~state.word20;
        state.word1 = state.word98 ^ state.word1;
        state.word33 = state.word1 ^ state.word33;
        state.word104 = state.word12 & state.word104;
        state.word104 = state.word36 | state.word104;
        state.word1 = state.word12 & ~state.word4;
        state.word1 = state.word146 ^ state.word1;
        state.word104 = state.word1 ^ state.word104;
        state.word70 = state.word104 ^ state.word70;
        state.word129 = state.word12 & ~state.word129;
        state.word129 = state.word101 ^ state.word129;
        state.word80 = state.word129 ^ state.word80;
        state.word129 = state.word12 & ~state.word146;
        state.word129 = state.word129 & ~state.word36;
        state.word129 = state.word103 ^ state.word129;
        state.word129 = state.word129 & ~state.word28;
        state.word129 = state.word17 ^ state.word129;
        state.word146 = state.word12 & state.word146;
        state.word146 = state.word112 ^ state.word146;
        state.word77 = state.word146 ^ state.word77;
        state.word77 = state.word28 | state.word77;
        state.word77 = state.word33 ^ state.word77;
        // Word58 still holds its entry value here. Only near the end is word58 rewritten, as
        // word88 & ~word58, the counterpart of word58 & ~word88 used in the word49 chain.
        state.word33 = state.word58 & ~state.word77;
        state.word33 = state.word70 ^ state.word33;
        state.word63 = state.word33 ^ state.word63;
        // Word33 is scratch from here on, holding word31 lanes clear in the new word63. The many
        // pieces split against word39 and word55 are recombined into word48, word124, word112,
        // word64 and word116.
        state.word33 = state.word31 & ~state.word63;
        state.word112 = state.word39 & ~state.word33;
        state.word17 = state.word33 ^ state.word39;
        state.word17 = state.word17 & ~state.word55;
        state.word103 = state.word39 & state.word33;
        state.word103 = state.word103 & ~state.word55;
        state.word103 = state.word33 ^ state.word103;
        state.word101 = state.word31 & ~state.word33;
        state.word104 = state.word39 & ~state.word101;
        state.word104 = state.word101 ^ state.word104;
        state.word101 = state.word39 & ~state.word101;
        state.word101 = state.word55 | state.word101;
        state.word1 = state.word39 & ~state.word33;
        state.word98 = state.word63 ^ state.word31;
        state.word25 = state.word39 & state.word98;
        state.word25 = state.word33 ^ state.word25;
        state.word142 = state.word39 & state.word98;
        state.word67 = state.word98 ^ state.word39;
        state.word67 = state.word67 & ~state.word55;
        state.word112 = state.word98 ^ state.word112;
        state.word101 = state.word112 ^ state.word101;
        state.word98 = state.word39 & ~state.word98;
        state.word98 = state.word33 ^ state.word98;
        state.word48 = state.word98 ^ state.word48;
        state.word48 = state.word47 & ~state.word48;
        state.word98 = state.word63 & state.word31;
        state.word98 = state.word39 & state.word98;
        state.word98 = state.word31 ^ state.word98;
        state.word98 = state.word55 | state.word98;
        state.word33 = state.word39 & ~state.word63;
        state.word98 = state.word33 ^ state.word98;
        state.word124 = state.word63 & ~state.word124;
        state.word124 = state.word64 ^ state.word124;
        // Word12 is merged a second time, this time with the word124 chain. The word4 split
        // further down reads this value.
        state.word12 = state.word124 ^ state.word12;
        state.word164 = state.word164 & ~state.word63;
        state.word164 = state.word86 ^ state.word164;
        // Word30 is merged a second time. Every later read, such as the word60 split just below
        // its next update, sees this value rather than the one from the opening block.
        state.word30 = state.word164 ^ state.word30;
        state.word164 = state.word63 | state.word31;
        state.word118 = state.word164 ^ state.word118;
        state.word124 = state.word55 & ~state.word118;
        state.word124 = state.word104 ^ state.word124;
        state.word124 = state.word47 & ~state.word124;
        state.word118 = state.word55 | state.word118;
        state.word64 = state.word55 & ~state.word164;
        state.word64 = state.word112 ^ state.word64;
        state.word64 = state.word47 & state.word64;
        state.word112 = state.word39 & state.word63;
        state.word111 = state.word63 & ~state.word111;
        state.word111 = state.word86 ^ state.word111;
        // After the merge, word26 is split against the updated word34 and word50: word33 holds
        // both, word162 word34 only, word160 word26 only, word86 exactly one, and word114 and
        // word92 either lane. Example: word26 = 1100 and word34 = 1010 give word86 = 0110 and
        // word92 = 1110.
        state.word26 = state.word111 ^ state.word26;
        state.word111 = state.word50 & state.word26;
        state.word86 = state.word34 ^ state.word26;
        state.word33 = state.word34 & state.word26;
        state.word162 = state.word34 & ~state.word26;
        state.word114 = state.word26 | state.word162;
        state.word160 = state.word26 & ~state.word34;
        state.word92 = state.word26 | state.word34;
        state.word68 = state.word39 & ~state.word63;
        state.word68 = state.word63 ^ state.word68;
        state.word116 = state.word68 & ~state.word55;
        state.word158 = state.word63 & state.word158;
        state.word158 = state.word18 ^ state.word158;
        state.word40 = state.word158 ^ state.word40;
        state.word123 = state.word63 ^ state.word123;
        state.word91 = state.word123 ^ state.word91;
        state.word67 = state.word123 ^ state.word67;
        state.word67 = state.word47 & state.word67;
        state.word67 = state.word91 ^ state.word67;
        state.word91 = state.word63 & ~state.word31;
        state.word142 = state.word91 ^ state.word142;
        state.word17 = state.word142 ^ state.word17;
        state.word48 = state.word17 ^ state.word48;
        state.word125 = state.word91 ^ state.word125;
        state.word125 = state.word125 & ~state.word55;
        state.word125 = state.word25 ^ state.word125;
        state.word125 = state.word47 & state.word125;
        state.word125 = state.word103 ^ state.word125;
        state.word125 = state.word89 | state.word125;
        state.word112 = state.word91 ^ state.word112;
        state.word112 = state.word47 & ~state.word112;
        state.word112 = state.word101 ^ state.word112;
        state.word125 = state.word112 ^ state.word125;
        state.word8 = state.word125 ^ state.word8;
        state.word125 = state.word39 & state.word91;
        state.word125 = state.word91 ^ state.word125;
        state.word125 = state.word125 & ~state.word55;
        state.word125 = state.word164 ^ state.word125;
        state.word124 = state.word125 ^ state.word124;
        state.word124 = state.word124 & ~state.word89;
        state.word124 = state.word48 ^ state.word124;
        state.word124 = state.word124 ^ state.word58;
        state.word1 = state.word91 ^ state.word1;
        state.word116 = state.word1 ^ state.word116;
        state.word64 = state.word116 ^ state.word64;
        state.word91 = state.word31 | state.word91;
        state.word116 = state.word91 ^ state.word39;
        state.word116 = state.word116 & ~state.word55;
        state.word116 = state.word68 ^ state.word116;
        state.word116 = state.word47 & ~state.word116;
        state.word116 = state.word98 ^ state.word116;
        state.word116 = state.word89 | state.word116;
        state.word116 = state.word67 ^ state.word116;
        // Word60 is merged here, and the updated word30 is split against it: word116 holds
        // word30-only lanes, while word67, word68 and word48 all get word60-only lanes. Word1
        // holds the lanes set in either.
        state.word60 = state.word116 ^ state.word60;
        state.word116 = state.word30 | state.word60;
        state.word116 = state.word60 ^ state.word116;
        state.word67 = state.word60 & ~state.word30;
        state.word98 = state.word60 & ~state.word122;
        state.word68 = state.word60 & ~state.word30;
        state.word1 = state.word30 | state.word60;
        state.word48 = state.word60 & ~state.word30;
        state.word91 = state.word39 & state.word91;
        state.word91 = state.word164 ^ state.word91;
        state.word118 = state.word91 ^ state.word118;
        state.word118 = state.word47 & state.word118;
        state.word91 = state.word55 | state.word91;
        state.word91 = state.word104 ^ state.word91;
        state.word118 = state.word91 ^ state.word118;
        state.word118 = state.word118 & ~state.word89;
        state.word118 = state.word64 ^ state.word118;
        // Word10 is merged here. From here on it masks the word105 chain, which is why that chain
        // must come after this line.
        state.word10 = state.word118 ^ state.word10;
        state.word77 = state.word77 & ~state.word58;
        state.word77 = state.word70 ^ state.word77;
        // Word53 is merged, and then the pieces of word45 and word29 from the earlier split are
        // combined with it under word37, word61 and word7. The chains end in the merges into word2
        // and word4.
        state.word53 = state.word77 ^ state.word53;
        state.word77 = state.word29 ^ state.word53;
        state.word77 = state.word77 & ~state.word37;
        state.word70 = state.word53 & state.word110;
        state.word70 = state.word70 & ~state.word37;
        state.word118 = state.word53 & state.word145;
        state.word118 = state.word78 ^ state.word118;
        state.word118 = state.word118 & ~state.word37;
        state.word64 = state.word53 & state.word78;
        state.word64 = state.word78 ^ state.word64;
        state.word91 = state.word53 & ~state.word29;
        state.word91 = state.word91 & state.word37;
        state.word104 = state.word53 & ~state.word45;
        state.word113 = state.word104 ^ state.word113;
        state.word113 = state.word61 & state.word113;
        state.word104 = state.word53 & ~state.word45;
        state.word104 = state.word94 ^ state.word104;
        state.word118 = state.word104 ^ state.word118;
        state.word113 = state.word118 ^ state.word113;
        state.word113 = state.word113 | state.word7;
        state.word118 = state.word95 ^ state.word53;
        state.word118 = state.word118 ^ state.word37;
        state.word104 = state.word53 & ~state.word29;
        state.word104 = state.word29 ^ state.word104;
        state.word164 = state.word104 & ~state.word37;
        state.word164 = state.word78 ^ state.word164;
        state.word104 = state.word37 | state.word104;
        state.word104 = state.word53 ^ state.word104;
        state.word104 = state.word61 & state.word104;
        state.word104 = state.word164 ^ state.word104;
        state.word113 = state.word104 ^ state.word113;
        state.word2 = state.word113 ^ state.word2;
        // Word113, word104 and word125 all start from the new word2 with the word149 lanes
        // cleared. Word2 is also matched against word162, word86 and word160 from the word26 split
        // before word10 gates the results.
        state.word113 = state.word2 & ~state.word149;
        state.word104 = state.word2 & ~state.word149;
        state.word164 = state.word162 & state.word2;
        state.word164 = state.word10 | state.word164;
        state.word125 = state.word2 & ~state.word149;
        state.word125 = state.word2 ^ state.word125;
        state.word112 = state.word86 & ~state.word2;
        state.word101 = state.word2 & ~state.word160;
        state.word101 = state.word101 & ~state.word10;
        state.word103 = state.word53 & ~state.word29;
        state.word103 = state.word110 ^ state.word103;
        state.word73 = state.word103 ^ state.word73;
        state.word73 = state.word61 & state.word73;
        state.word103 = state.word53 & state.word110;
        state.word103 = state.word78 ^ state.word103;
        state.word25 = state.word53 & state.word45;
        state.word91 = state.word25 ^ state.word91;
        state.word91 = state.word61 & state.word91;
        state.word91 = state.word70 ^ state.word91;
        state.word91 = state.word7 | state.word91;
        state.word25 = state.word37 | state.word25;
        state.word25 = state.word64 ^ state.word25;
        state.word73 = state.word25 ^ state.word73;
        state.word95 = state.word53 & state.word95;
        state.word95 = state.word29 ^ state.word95;
        state.word69 = state.word95 ^ state.word69;
        state.word69 = state.word61 & ~state.word69;
        state.word145 = state.word145 ^ state.word53;
        state.word95 = state.word53 & ~state.word110;
        state.word95 = state.word143 ^ state.word95;
        state.word95 = state.word37 & ~state.word95;
        state.word95 = state.word103 ^ state.word95;
        state.word87 = state.word95 ^ state.word87;
        state.word91 = state.word87 ^ state.word91;
        // Word4 is merged, then split against word26 and word50. Word87 holds word4 and word26
        // both set, and word143 holds word4 only. Word140 is their XOR, and the later word25 and
        // word137 both give the OR. Word50 then selects lanes from each.
        state.word4 = state.word91 ^ state.word4;
        state.word91 = state.word12 & state.word4;
        state.word87 = state.word4 & state.word26;
        state.word95 = state.word50 & state.word87;
        state.word111 = state.word87 ^ state.word111;
        state.word143 = state.word4 & ~state.word26;
        state.word25 = state.word4 & ~state.word143;
        state.word64 = state.word50 & ~state.word25;
        state.word70 = state.word50 & ~state.word143;
        state.word17 = state.word50 & state.word143;
        state.word142 = state.word50 & state.word143;
        state.word123 = state.word50 & state.word143;
        state.word123 = state.word26 ^ state.word123;
        state.word95 = state.word143 ^ state.word95;
        state.word158 = state.word50 & state.word143;
        state.word143 = state.word50 & ~state.word143;
        state.word143 = state.word26 ^ state.word143;
        state.word18 = state.word50 & ~state.word4;
        state.word18 = state.word4 ^ state.word18;
        state.word140 = state.word26 ^ state.word4;
        state.word70 = state.word140 ^ state.word70;
        state.word120 = state.word50 & ~state.word140;
        state.word120 = state.word87 ^ state.word120;
        state.word87 = state.word50 & state.word140;
        state.word87 = state.word25 ^ state.word87;
        state.word25 = state.word26 | state.word4;
        state.word158 = state.word25 ^ state.word158;
        state.word64 = state.word25 ^ state.word64;
        state.word141 = state.word50 & ~state.word4;
        state.word141 = state.word140 ^ state.word141;
        state.word79 = state.word50 & ~state.word4;
        state.word79 = state.word25 ^ state.word79;
        state.word25 = state.word26 & ~state.word4;
        state.word147 = state.word50 & state.word25;
        state.word142 = state.word25 ^ state.word142;
        state.word137 = state.word25 | state.word4;
        state.word128 = state.word50 & state.word137;
        state.word128 = state.word140 ^ state.word128;
        state.word131 = state.word50 & state.word137;
        state.word131 = state.word26 ^ state.word131;
        state.word154 = state.word53 & ~state.word94;
        state.word154 = state.word78 ^ state.word154;
        state.word154 = state.word37 | state.word154;
        state.word154 = state.word103 ^ state.word154;
        state.word69 = state.word154 ^ state.word69;
        state.word69 = state.word69 & ~state.word7;
        state.word69 = state.word73 ^ state.word69;
        state.word16 = state.word69 ^ state.word16;
        // Word16 and word32 are split. Word16 & ~word32 XORed with word32 equals their OR.
        // Example: word16 = 1100 and word32 = 1010 give 0100 ^ 1010 = 1110. Word103 holds both,
        // and word154 is their XOR before word0 masks it.
        state.word69 = state.word16 & ~state.word32;
        state.word69 = state.word32 ^ state.word69;
        state.word73 = state.word16 & ~state.word32;
        state.word154 = state.word32 ^ state.word16;
        state.word103 = state.word16 & state.word32;
        state.word94 = state.word53 & ~state.word94;
        state.word94 = state.word110 ^ state.word94;
        state.word77 = state.word94 ^ state.word77;
        state.word94 = state.word61 & ~state.word77;
        state.word94 = state.word118 ^ state.word94;
        state.word77 = state.word61 & state.word77;
        state.word118 = state.word45 ^ state.word53;
        state.word118 = state.word118 & ~state.word37;
        state.word118 = state.word145 ^ state.word118;
        state.word77 = state.word118 ^ state.word77;
        state.word77 = state.word77 & ~state.word7;
        state.word77 = state.word94 ^ state.word77;
        // Word22 is merged, then split against word60 and word30. Word77 starts as word60 |
        // word22, word118 holds both, word82 the XOR, and the later word77 the word22-only lanes.
        // Word30 then widens or clears each piece.
        state.word22 = state.word77 ^ state.word22;
        state.word77 = state.word60 | state.word22;
        state.word48 = state.word77 ^ state.word48;
        state.word94 = state.word77 & ~state.word60;
        state.word94 = state.word30 | state.word94;
        state.word118 = state.word22 & state.word60;
        state.word145 = state.word30 | state.word118;
        state.word145 = state.word77 ^ state.word145;
        state.word110 = state.word30 | state.word118;
        state.word78 = state.word60 & ~state.word118;
        state.word132 = state.word78 ^ state.word30;
        state.word68 = state.word22 ^ state.word68;
        state.word82 = state.word22 ^ state.word60;
        state.word81 = state.word30 | state.word82;
        state.word81 = state.word118 ^ state.word81;
        state.word102 = state.word82 & ~state.word30;
        state.word102 = state.word77 ^ state.word102;
        state.word77 = state.word22 & ~state.word60;
        state.word110 = state.word77 ^ state.word110;
        state.word56 = state.word77 & ~state.word30;
        state.word56 = state.word60 ^ state.word56;
        state.word119 = state.word77 & ~state.word30;
        state.word77 = state.word77 & ~state.word30;
        state.word77 = state.word82 ^ state.word77;
        // Word88 XORs in the word146 computed in the word12 block, ORs in word28 and XORs in
        // word80. Word58 then removes lanes before the result is merged into word49.
        state.word88 = state.word146 ^ state.word88;
        state.word88 = state.word28 | state.word88;
        state.word88 = state.word80 ^ state.word88;
        state.word80 = state.word58 & ~state.word88;
        state.word80 = state.word129 ^ state.word80;
        state.word49 = state.word80 ^ state.word49;
        state.word138 = state.word49 | state.word138;
        state.word138 = state.word99 ^ state.word138;
        state.word138 = state.word134 | state.word138;
        state.word72 = state.word49 | state.word72;
        state.word72 = state.word127 ^ state.word72;
        state.word150 = state.word49 | state.word150;
        state.word150 = state.word66 ^ state.word150;
        state.word150 = state.word150 & ~state.word134;
        state.word144 = state.word144 & ~state.word49;
        state.word144 = state.word100 ^ state.word144;
        state.word74 = state.word49 | state.word74;
        state.word74 = state.word106 ^ state.word74;
        state.word74 = state.word134 | state.word74;
        state.word74 = state.word144 ^ state.word74;
        // Word14 is merged here. The next step reads this new value with word30, while the earlier
        // word78 and word75 chains read its entry value.
        state.word14 = state.word74 ^ state.word14;
        state.word74 = state.word14 | state.word30;
        state.word144 = state.word1 & ~state.word14;
        state.word155 = state.word49 | state.word155;
        state.word155 = state.word163 ^ state.word155;
        state.word138 = state.word155 ^ state.word138;
        // Word0 is merged, then split against the updated word54. Word155, word163, word66, word99
        // and word127 take word54-only lanes, and word106 and word100 take lanes set in both.
        // Word32, word8 and word30 then gate some of these.
        state.word0 = state.word138 ^ state.word0;
        state.word138 = state.word32 & ~state.word0;
        state.word138 = state.word8 & ~state.word138;
        state.word155 = state.word54 & ~state.word0;
        state.word163 = state.word54 & ~state.word0;
        state.word106 = state.word54 & state.word0;
        state.word100 = state.word54 & state.word0;
        state.word100 = state.word30 & ~state.word100;
        state.word66 = state.word54 & ~state.word0;
        state.word73 = state.word0 & state.word73;
        state.word154 = state.word154 & ~state.word0;
        state.word127 = state.word54 & ~state.word0;
        state.word127 = state.word127 & state.word30;
        state.word99 = state.word54 & ~state.word0;
        // Word13 still holds the value from its merge with word137. It is masked, combined with
        // word153, word134 and word72, and merged into word36 before word13 is reused as scratch.
        state.word13 = state.word13 & ~state.word49;
        state.word13 = state.word153 ^ state.word13;
        state.word13 = state.word134 | state.word13;
        state.word13 = state.word72 ^ state.word13;
        state.word36 = state.word13 ^ state.word36;
        state.word151 = state.word151 & ~state.word49;
        state.word151 = state.word126 ^ state.word151;
        state.word150 = state.word151 ^ state.word150;
        // Word105 is merged and then matched against word34, word26, word160, word114 and word92
        // from the word26 split, with word2 and word10 gating the results. The chains end in
        // word101, word112, word151, word164 and word33, each consumed by the word135 merges.
        state.word105 = state.word150 ^ state.word105;
        state.word150 = state.word105 & state.word160;
        state.word150 = state.word150 & ~state.word2;
        state.word151 = state.word160 ^ state.word105;
        state.word151 = state.word2 | state.word151;
        state.word126 = state.word105 & state.word34;
        state.word126 = state.word33 ^ state.word126;
        state.word33 = state.word126 & ~state.word2;
        state.word13 = state.word105 & state.word114;
        state.word13 = state.word2 | state.word13;
        state.word72 = state.word105 & ~state.word92;
        state.word72 = state.word86 ^ state.word72;
        state.word112 = state.word72 ^ state.word112;
        state.word112 = state.word112 & ~state.word10;
        state.word112 = state.word150 ^ state.word112;
        state.word150 = state.word105 & ~state.word34;
        state.word150 = state.word86 ^ state.word150;
        state.word13 = state.word150 ^ state.word13;
        state.word150 = state.word105 & state.word34;
        state.word150 = state.word34 ^ state.word150;
        state.word150 = state.word2 | state.word150;
        state.word162 = state.word105 & state.word162;
        state.word151 = state.word162 ^ state.word151;
        state.word151 = state.word151 | state.word10;
        state.word162 = state.word105 & state.word34;
        state.word162 = state.word160 ^ state.word162;
        state.word162 = state.word162 & ~state.word2;
        state.word162 = state.word126 ^ state.word162;
        state.word162 = state.word162 & ~state.word10;
        state.word162 = state.word13 ^ state.word162;
        state.word13 = state.word2 | state.word105;
        state.word13 = state.word10 & state.word13;
        state.word126 = state.word105 & ~state.word86;
        state.word126 = state.word34 ^ state.word126;
        state.word153 = state.word2 | state.word126;
        state.word80 = state.word105 & ~state.word34;
        state.word80 = state.word2 | state.word80;
        state.word80 = state.word126 ^ state.word80;
        state.word92 = state.word105 & ~state.word92;
        state.word92 = state.word160 ^ state.word92;
        state.word126 = state.word105 & state.word160;
        state.word126 = state.word26 ^ state.word126;
        state.word126 = state.word2 | state.word126;
        state.word126 = state.word72 ^ state.word126;
        state.word101 = state.word126 ^ state.word101;
        state.word126 = state.word105 & ~state.word26;
        state.word126 = state.word86 ^ state.word126;
        state.word150 = state.word126 ^ state.word150;
        state.word13 = state.word150 ^ state.word13;
        state.word150 = state.word10 | state.word150;
        state.word150 = state.word80 ^ state.word150;
        state.word33 = state.word126 ^ state.word33;
        state.word33 = state.word33 | state.word10;
        state.word33 = state.word92 ^ state.word33;
        state.word92 = state.word105 & ~state.word160;
        state.word92 = state.word34 ^ state.word92;
        state.word92 = state.word92 & ~state.word2;
        state.word151 = state.word92 ^ state.word151;
        state.word114 = state.word105 & state.word114;
        state.word114 = state.word160 ^ state.word114;
        state.word153 = state.word114 ^ state.word153;
        state.word164 = state.word153 ^ state.word164;
        // Word58 is first written here. The lanes where word88 is set and word58 is clear are
        // XORed with word129, and the result is merged into word35.
        state.word58 = state.word88 & ~state.word58;
        state.word58 = state.word129 ^ state.word58;
        state.word35 = state.word58 ^ state.word35;
        state.word161 = state.word35 | state.word161;
        state.word161 = state.word133 ^ state.word161;
        state.word161 = state.word161 & state.word43;
        state.word65 = state.word65 & ~state.word35;
        state.word65 = state.word108 ^ state.word65;
        state.word75 = state.word35 | state.word75;
        state.word75 = state.word97 ^ state.word75;
        // Word97 is reused as word19 lanes clear in word35, and word108 then becomes word19 &
        // word35. The later word112 holds word35 lanes clear in word19, and word107 their XOR.
        // Word27, word57 and word3 gate all of them.
        state.word97 = state.word19 & ~state.word35;
        state.word108 = state.word19 & ~state.word97;
        state.word133 = state.word3 | state.word108;
        state.word58 = state.word27 | state.word108;
        state.word108 = state.word27 | state.word108;
        state.word108 = state.word57 & state.word108;
        state.word129 = state.word97 & ~state.word27;
        state.word129 = state.word97 ^ state.word129;
        state.word129 = state.word57 & state.word129;
        state.word157 = state.word157 & ~state.word35;
        state.word157 = state.word152 ^ state.word157;
        state.word161 = state.word157 ^ state.word161;
        // Word6 is merged. Word161 then becomes word6 & ~word122 via an OR followed by an XOR, and
        // word88 becomes word6 | word122 before word60 splits both.
        state.word6 = state.word161 ^ state.word6;
        state.word161 = state.word6 | state.word122;
        state.word161 = state.word122 ^ state.word161;
        state.word157 = state.word161 & state.word60;
        state.word161 = state.word161 & state.word60;
        state.word152 = state.word60 & ~state.word6;
        state.word152 = state.word52 & ~state.word152;
        state.word88 = state.word6 | state.word122;
        state.word153 = state.word88 & ~state.word60;
        state.word88 = state.word60 | state.word88;
        state.word114 = state.word35 ^ state.word27;
        state.word114 = state.word57 & state.word114;
        state.word160 = state.word35 & ~state.word27;
        state.word160 = state.word19 ^ state.word160;
        state.word160 = state.word57 & ~state.word160;
        state.word160 = state.word19 ^ state.word160;
        state.word160 = state.word3 | state.word160;
        state.word160 = state.word129 ^ state.word160;
        state.word160 = state.word160 & ~state.word11;
        state.word130 = state.word35 | state.word130;
        state.word130 = state.word59 ^ state.word130;
        state.word130 = state.word43 & ~state.word130;
        state.word130 = state.word65 ^ state.word130;
        // Word135 is merged, and its clear lanes then select from word151, word101, word112 and
        // word33. These feed the merges into word39, word45 and word134. Word45 is thereby updated
        // a second time in this call.
        state.word135 = state.word130 ^ state.word135;
        state.word151 = state.word151 & ~state.word135;
        state.word151 = state.word13 ^ state.word151;
        state.word39 = state.word151 ^ state.word39;
        state.word101 = state.word101 & ~state.word135;
        state.word101 = state.word164 ^ state.word101;
        state.word45 = state.word101 ^ state.word45;
        state.word101 = state.word2 & ~state.word135;
        state.word112 = state.word135 | state.word112;
        state.word112 = state.word162 ^ state.word112;
        state.word134 = state.word112 ^ state.word134;
        state.word33 = state.word135 | state.word33;
        state.word33 = state.word150 ^ state.word33;
        state.word33 = state.word33 ^ state.word43;
        state.word125 = state.word125 & ~state.word135;
        // Word76 is ORed with word35, XORed with word107 and restricted to word43. Word107 is
        // reused just after, so this must read it first.
        state.word76 = state.word35 | state.word76;
        state.word76 = state.word107 ^ state.word76;
        state.word76 = state.word76 & state.word43;
        state.word107 = state.word35 ^ state.word19;
        state.word159 = state.word107 ^ state.word159;
        state.word150 = state.word159 ^ state.word57;
        state.word159 = state.word57 | state.word159;
        state.word112 = state.word35 & ~state.word19;
        state.word162 = state.word112 ^ state.word27;
        state.word162 = state.word162 ^ state.word57;
        state.word93 = state.word112 ^ state.word93;
        state.word108 = state.word93 ^ state.word108;
        state.word108 = state.word108 & ~state.word3;
        state.word164 = state.word112 & ~state.word27;
        state.word151 = state.word112 & ~state.word27;
        state.word151 = state.word97 ^ state.word151;
        state.word58 = state.word112 ^ state.word58;
        state.word13 = state.word57 & ~state.word58;
        state.word13 = state.word151 ^ state.word13;
        state.word108 = state.word13 ^ state.word108;
        state.word58 = state.word57 & state.word58;
        state.word13 = state.word35 & ~state.word27;
        state.word13 = state.word97 ^ state.word13;
        state.word114 = state.word13 ^ state.word114;
        state.word114 = state.word114 & ~state.word3;
        state.word13 = state.word35 & ~state.word27;
        state.word13 = state.word57 & ~state.word13;
        state.word151 = state.word27 | state.word35;
        state.word151 = state.word97 ^ state.word151;
        // This is the final write in the method. Word130's previous value was already consumed by
        // the word135 merge, so overwriting it here leaves that merge unchanged.
        state.word130 = state.word151 | state.word57;
    }
}
