/*
 * Keeps the working words of the bitsliced circuits as plain int fields of one mutable object.
 * Each BlockTransform built on a CipherState reads and writes the same named words in place rather
 * than passing arrays. The fields have no initialisers, so a new state starts with every word at
 * zero. copyLanesFrom is the hand-off between two states: it moves the lane-prefixed results of
 * one into the unprefixed words of another.
 */
package unnamed;

/**
 * The words that the circuits read and write, one int per name; each bit position is one lane.
 */
final class CipherState {
    /**
     * Every field is a package-private int and is 0 after construction. The lane-prefixed fields
     * are where results are written before copyLanesFrom passes them on. The numbered words have
     * no lane in that copy, so it never touches them.
     */
    int
    A, B, C, D, E, F, G, H, I, J, K, L, M, N, O, P, Q, R, S, T, U, V, W, X, Y, Z, a, aA, aB, aC, aD,
    aE, aF, aG, aH, aI, aJ, aK, aL, aM, aN, aO, aP, aQ, aR, aS, aT, aU, aV, aW, aX, aY, aZ, aa, ab,
    ac, ad, ae, af, ag, ah, ai, aj, ak, al, am, an, ao, ap, aq, ar, as, at, au, av, aw, ax, ay, az,
    b, bA, bB, bC, bD, bE, bF, bG, bH, bI, bJ, bK, bL, bM, bN, bO, bP, bQ, bR, bS, bT, bU, bV, bW,
    bX, bY, bZ, ba, bb, bc, bd, be, bf, bg, bh, bi, bj, bk, bl, bm, bn, bo, bp, bq, br, bs, bt, bu,
    bv, bw, bx, by, bz, c, cA, cB, cC, cD, cE, cF, cG, ca, cb, cc, cd, ce, cf, cg, ch, ci, cj, ck,
    cl, cm, cn, co, cp, cq, cr, cs, ct, cu, cv, cw, cx, cy, cz, d, e, f, g, h, i, j, k, l, laneA,
    laneD, laneF, laneH, laneI, laneK, laneL, laneN, laneP, laneT, laneW, laneX, laneY, lanea,
    laneaB, laneaD, laneaE, laneaG, laneaH, laneaI, laneaK, laneaL, laneaP, laneaS, laneaU, laneaV,
    laneaW, laneaX, laneaY, laneaZ, laneaa, laneab, laneae, laneaf, laneah, laneaj, laneak, laneao,
    laneap, laneaq, laneas, laneat, laneau, laneav, laneaw, laneaz, lanebA, lanebB, lanebC, lanebD,
    lanebF, lanebG, lanebI, lanebJ, lanebK, lanebL, lanebN, lanebO, lanebQ, lanebR, lanebT, lanebU,
    lanebV, lanebX, lanebY, lanebZ, laneba, lanebb, lanebc, lanebd, lanebg, lanebh, lanebi, lanebj,
    lanebk, lanebn, lanebo, lanebp, lanebq, lanebr, lanebs, lanebt, lanebu, lanebz, lanec, lanecb,
    lanecc, lanecd, laneci, laned, lanee, lanef, laneg, laneh, lanej, lanen, laneo, lanep, laneq,
    laner, lanes, laneu, lanev, lanew, lanex, lanez, m, n, o, p, q, r, s, t, u, v, w, word0, word1,
    word10, word100, word101, word102, word103, word104, word105, word106, word107, word108, word11,
    word110, word111, word112, word113, word114, word115, word116, word118, word119, word12,
    word120, word121, word122, word123, word124, word125, word126, word127, word128, word129,
    word13, word130, word131, word132, word133, word134, word135, word136, word137, word138,
    word139, word14, word140, word141, word142, word143, word144, word145, word146, word147,
    word149, word15, word150, word151, word152, word153, word154, word155, word157, word158,
    word159, word16, word160, word161, word162, word163, word164, word17, word18, word19, word2,
    word20, word22, word23, word25, word26, word27, word28, word29, word3, word30, word31, word32,
    word33, word34, word35, word36, word37, word38, word39, word4, word40, word41, word43, word45,
    word46, word47, word48, word49, word5, word50, word51, word52, word53, word54, word55, word56,
    word57, word58, word59, word6, word60, word61, word62, word63, word64, word65, word66, word67,
    word68, word69, word7, word70, word71, word72, word73, word74, word75, word76, word77, word78,
    word79, word8, word80, word81, word82, word85, word86, word87, word88, word89, word9, word91,
    word92, word93, word94, word95, word96, word97, word98, word99, x, y, z;

    /**
     * Hands StateTransform's results on: copies each laneX of the source into the word X that the
     * other circuits read.
     */
    void copyLanesFrom(CipherState source) {
        // A null source throws NullPointerException on this first read, before any word of this
        // state has changed, so a failed call leaves the state as it was. None of the targets
        // below is a lane field, so the copies don't depend on each other and their order can
        // change freely. The same holds when source is this state: each word simply takes the
        // value of its own lane.
        A = source.laneA;
        D = source.laneD;
        F = source.laneF;
        H = source.laneH;
        I = source.laneI;
        K = source.laneK;
        L = source.laneL;
        N = source.laneN;
        P = source.laneP;
        T = source.laneT;
        W = source.laneW;
        X = source.laneX;
        Y = source.laneY;
        // Lower-case a and upper-case A are separate words. Each target takes the lane whose name
        // is "lane" followed by exactly the target's name, so laneaB goes to aB and never to B.
        // Single capitals without a lane, such as B, C, E or G, keep whatever they held before the
        // call.
        a = source.lanea;
        aB = source.laneaB;
        aD = source.laneaD;
        aE = source.laneaE;
        aG = source.laneaG;
        aH = source.laneaH;
        aI = source.laneaI;
        aK = source.laneaK;
        aL = source.laneaL;
        aP = source.laneaP;
        aS = source.laneaS;
        aU = source.laneaU;
        aV = source.laneaV;
        aW = source.laneaW;
        aX = source.laneaX;
        aY = source.laneaY;
        aZ = source.laneaZ;
        aa = source.laneaa;
        ab = source.laneab;
        ae = source.laneae;
        af = source.laneaf;
        ah = source.laneah;
        aj = source.laneaj;
        ak = source.laneak;
        ao = source.laneao;
        ap = source.laneap;
        aq = source.laneaq;
        as = source.laneas;
        at = source.laneat;
        au = source.laneau;
        av = source.laneav;
        aw = source.laneaw;
        az = source.laneaz;
        // This starts the b-prefixed words. Those without a lane, for example bE, bH, bM, bP, bS
        // and bW, are not written and keep their earlier values.
        bA = source.lanebA;
        bB = source.lanebB;
        bC = source.lanebC;
        bD = source.lanebD;
        bF = source.lanebF;
        bG = source.lanebG;
        bI = source.lanebI;
        bJ = source.lanebJ;
        bK = source.lanebK;
        bL = source.lanebL;
        bN = source.lanebN;
        bO = source.lanebO;
        bQ = source.lanebQ;
        bR = source.lanebR;
        bT = source.lanebT;
        bU = source.lanebU;
        bV = source.lanebV;
        bX = source.lanebX;
        bY = source.lanebY;
        bZ = source.lanebZ;
        ba = source.laneba;
        bb = source.lanebb;
        bc = source.lanebc;
        bd = source.lanebd;
        bg = source.lanebg;
        bh = source.lanebh;
        bi = source.lanebi;
        bj = source.lanebj;
        bk = source.lanebk;
        bn = source.lanebn;
        bo = source.lanebo;
        bp = source.lanebp;
        bq = source.lanebq;
        br = source.lanebr;
        bs = source.lanebs;
        bt = source.lanebt;
        bu = source.lanebu;
        bz = source.lanebz;
        // Of the c-prefixed words, only c, cb, cc, cd and ci take a lane. cA to cG and the other
        // c-words stay as they were.
        c = source.lanec;
        cb = source.lanecb;
        cc = source.lanecc;
        cd = source.lanecd;
        ci = source.laneci;
        // The single letters from d onward are copied only where a lane exists. i, k, l, m, t and
        // y have none and keep their values.
        d = source.laned;
        e = source.lanee;
        f = source.lanef;
        g = source.laneg;
        h = source.laneh;
        j = source.lanej;
        n = source.lanen;
        o = source.laneo;
        p = source.lanep;
        q = source.laneq;
        r = source.laner;
        s = source.lanes;
        u = source.laneu;
        v = source.lanev;
        w = source.lanew;
        x = source.lanex;
        z = source.lanez;
    }
}
