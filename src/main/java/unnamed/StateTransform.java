/*
 * Runs a fixed, straight-line network of bitwise AND, OR, NOT and XOR steps over the lane fields
 * of one CipherState, reading and overwriting those fields in place. The state given to the
 * constructor is the only input and output; permute has no loop, branch or return value, so every
 * call runs the same steps. Each step reads lanes written by earlier steps, so the statement order
 * is the computation itself and cannot be rearranged. Several lanes are XORed into themselves, so
 * the result also depends on what those lanes held on entry.
 */
package unnamed;

/**
 * Holds one CipherState and rewrites its lane fields on every permute call. The fields are
 * shared and written with no locking, so two threads using one instance, or two instances built on
 * the same state, would interleave their writes.
 */
final class StateTransform implements BlockTransform {
    private CipherState state;

    /**
     * The state is kept by reference, so the caller sees every change permute makes. A null
     * state makes the first statement of permute throw NullPointerException.
     */
    StateTransform(CipherState state) {
        this.state = state;
    }


    // Bitsliced mixing of the state lanes, done in place; neither byte array is read.
    @Override
    public final void permute(byte[] blockDat, byte[] keyDat) {

// The steps from here until laneaE is updated use only laneD, laneT, laneab and laneaZ, building
// temporaries such as lanebJ, laneaK and lanebo that are combined with laneL once it is known. Per
// bit, x & ~y is 1 only where x is 1 and y is 0, so D=1, T=0 gives lanebo=1.
state.lanebo = state.laneD & (~state.laneT);
// lanebT must take lanebo before the next line reuses lanebo as a temporary; swapping the two
// lines would feed the wrong value into lanebT.
state.lanebT = state.lanebo ^ state.lanebT;
state.lanebo = state.laneab | state.laneT;
state.lanebo = state.laneaZ ^ state.lanebo;
state.laneaK = state.laneT ^ state.laneD;
state.lanebL = state.laneaK ^ state.laneab;
state.laneaz = state.laneaK & (~state.laneab);
state.lanebJ = state.laneT & state.laneD;
state.lanebK = state.lanebJ & (~state.laneab);
// XOR with the value it was built from cancels the ~laneab mask, so bJ ^ (bJ & ~ab) equals bJ &
// ab. With bJ=1 and ab=0, the step above gives 1 and this one gives 0.
state.lanebK = state.lanebJ ^ state.lanebK;
state.lanecd = state.laneab | state.lanebJ;
state.lanecd = state.laneaZ ^ state.lanecd;
// Same OR that seeded lanecd, kept in its own lane because lanecd was then XORed with laneaZ;
// lanebi is extended later with laneL.
state.lanebi = state.laneab | state.lanebJ;
state.laneba = state.laneD & (~state.lanebJ);
state.laneap = state.laneab | state.laneba;
state.laneap = state.laneaZ ^ state.laneap;
state.laneci = state.lanebJ & (~state.laneab);
state.laneci = state.laneT ^ state.laneci;
state.lanebz = state.lanebJ & (~state.laneab);
state.lanebz = state.laneD ^ state.lanebz;
// laneaE reads its own entry value, so this update and similar ones make the output depend on the
// lane's contents before permute was called.
state.laneaE = state.laneaE & (~state.laneI);
state.laneaE = state.laneaV ^ state.laneaE;
state.laneau = state.laneI | state.laneau;
state.laneau = state.laneaW ^ state.laneau;
state.laneau = state.laneY & (~state.laneau);
state.laneau = state.laneaE ^ state.laneau;
// laneh absorbs laneau by XOR instead of being replaced: where laneau is 1 the bit of laneh flips,
// where it is 0 the bit is kept. Later steps read the updated laneh.
state.laneh = state.laneau ^ state.laneh;
state.laneau = state.laneA & state.laneI;
state.laneau = state.lanec ^ state.laneau;
state.lanebD = state.laneau ^ state.lanebD;
// lanebD, laneav, laneaH and lanez each fold the previous lane into themselves, so laneau's effect
// ripples through four lanes and ends in lanez, which gates many later steps.
state.laneav = state.lanebD ^ state.laneav;
state.laneaH = state.laneav ^ state.laneaH;
state.lanez = state.laneaH ^ state.lanez;
state.laneaH = state.laner & (~state.lanez);
state.laneav = state.lanez | state.laner;
state.lanebD = state.lanez | state.laner;
// r ^ (z | r) reduces to z & ~r: with z=1, r=0 the OR gives 1 and the XOR keeps 1; with r=1 the
// result is 0.
state.lanebD = state.laner ^ state.lanebD;
state.lanebD = state.laneH & (~state.lanebD);
state.lanebD = state.lanebD & (~state.lanej);
state.lanebc = state.lanez | state.lanebc;
state.lanebn = state.lanebn & (~state.laneI);
state.lanebn = state.lanebZ ^ state.lanebn;
state.lanebC = state.lanebn ^ state.lanebC;
state.laneaf = state.lanebC ^ state.laneaf;
// lanebC is reused as a temporary; its new value, laneaf & laneP, is what lanebR, lanebn and
// lanebZ read below.
state.lanebC = state.laneaf & state.laneP;
state.lanebR = state.lanebC ^ state.lanebR;
state.lanebR = state.lanebR | state.laned;
state.lanebR = state.laneaf ^ state.lanebR;
state.lanebn = state.laneH & state.lanebC;
state.lanebn = state.lanebC ^ state.lanebn;
state.laneaY = state.lanebn ^ state.laneaY;
state.laneaY = state.lanez | state.laneaY;
// lanebn is rebuilt from lanebC after its earlier value has been folded into laneaY; the next two
// lines both take laneH & ~lanebn.
state.lanebn = state.laneP & (~state.lanebC);
state.lanebZ = state.laneH & (~state.lanebn);
state.laneau = state.laneH & (~state.lanebn);
state.laneau = state.laned & (~state.laneau);
state.laneaE = state.lanebn ^ state.laneH;
state.laneaW = state.laneP & (~state.laneaf);
state.laneaW = state.laneH & state.laneaW;
state.laneaV = state.laned & (~state.laneaW);
state.lanebp = state.laneaf ^ state.lanebp;
state.laneaw = state.lanebp | state.laned;
state.laneaw = state.lanez | state.laneaw;
state.laneaw = state.lanebp ^ state.laneaw;
state.laneaw = state.laneX | state.laneaw;
state.lanebp = state.laneH & state.laneaf;
state.laneae = state.lanebp & (~state.laned);
state.lanebu = state.laneaf & (~state.laneP);
state.lanebY = state.lanebu ^ state.lanebY;
state.lanebu = state.laned & state.lanebY;
state.lanebu = state.lanez | state.lanebu;
state.lanebI = state.laneaf | state.laneP;
state.laneao = state.lanebI ^ state.laneao;
state.laneau = state.laneao ^ state.laneau;
state.laneaY = state.laneau ^ state.laneaY;
state.laneaV = state.lanebI ^ state.laneaV;
state.laneaV = state.laneaV & (~state.lanez);
state.laneau = state.laned & (~state.laneaf);
state.laneao = state.laneaf ^ state.laneP;
state.laneaD = state.laneH & state.laneao;
state.laneaD = state.lanebn ^ state.laneaD;
state.laneaD = state.laned & (~state.laneaD);
state.laneaD = state.lanebp ^ state.laneaD;
state.laneaD = state.laneaD & (~state.lanez);
state.laneaD = state.laneae ^ state.laneaD;
// OR with laneX forces bits to 1 before the XOR with laneaY, so where laneX is 1 the result is
// ~laneaY (X=1, aY=1 gives 0) and where it is 0 the accumulated value passes through.
state.laneaD = state.laneX | state.laneaD;
state.laneaD = state.laneaY ^ state.laneaD;
state.lanebb = state.laneaD ^ state.lanebb;
state.lanebN = state.laneao ^ state.lanebN;
state.lanebN = state.lanebN ^ state.laned;
state.lanebZ = state.laneao ^ state.lanebZ;
state.lanebZ = state.lanebZ & (~state.laned);
state.lanebZ = state.laneaE ^ state.lanebZ;
state.lanebc = state.lanebZ ^ state.lanebc;
state.lanebZ = state.laned & state.laneao;
state.lanebZ = state.laneaE ^ state.lanebZ;
state.laneaV = state.lanebZ ^ state.laneaV;
state.lanebZ = state.laneH & state.laneao;
state.lanebZ = state.lanebC ^ state.lanebZ;
state.lanebZ = state.lanebZ | state.laned;
state.lanebZ = state.lanebY ^ state.lanebZ;
state.lanebu = state.lanebZ ^ state.lanebu;
// Clearing the positions where laneX is 1 means those bits of lanea are XORed only with lanebc.
state.lanebu = state.lanebu & (~state.laneX);
state.lanebu = state.lanebc ^ state.lanebu;
state.lanea = state.lanebu ^ state.lanea;
state.lanebu = state.laneH & (~state.laneao);
state.lanebu = state.lanebI ^ state.lanebu;
state.lanebu = state.lanebu | state.laned;
state.lanebu = state.laneaW ^ state.lanebu;
state.lanebu = state.lanebu & (~state.lanez);
state.lanebu = state.lanebN ^ state.lanebu;
state.laneaw = state.lanebu ^ state.laneaw;
state.laneo = state.laneaw ^ state.laneo;
state.lanebO = state.laneao ^ state.lanebO;
state.laneau = state.lanebO ^ state.laneau;
state.laneau = state.lanez | state.laneau;
state.laneau = state.lanebR ^ state.laneau;
state.laneau = state.laneau | state.laneX;
state.laneau = state.laneaV ^ state.laneau;
state.laneK = state.laneau ^ state.laneK;
state.laneau = state.laneg | state.laneK;
// From here the work turns to lanes keyed on laneW, which is updated two steps on and then masks
// laneas, lanebU, lanebB and laneaP.
state.laneah = state.lanebA | state.laneah;
state.laneah = state.lanes ^ state.laneah;
state.laneW = state.laneah ^ state.laneW;
state.laneas = state.laneas & state.laneW;
state.laneas = state.lanebt ^ state.laneas;
state.lanebU = state.laneW & (~state.lanebU);
state.lanebU = state.lanebs ^ state.lanebU;
state.lanebU = state.lanebU & (~state.laneaI);
state.lanebB = state.laneW & (~state.lanebB);
state.lanebB = state.lanebX ^ state.lanebB;
state.laneaP = state.laneW & (~state.laneaP);
state.laneaP = state.lanebk ^ state.laneaP;
state.laneaP = state.laneaI | state.laneaP;
state.laneaP = state.laneas ^ state.laneaP;
// laneL gets its value here; the temporaries built at the start from laneD, laneT and laneab are
// only finished in the steps that follow, once they can be combined with it.
state.laneL = state.laneaP ^ state.laneL;
state.laneaP = state.laneL | state.laneaZ;
state.laneaP = state.lanecb ^ state.laneaP;
state.laneaP = state.laneh & (~state.laneaP);
state.lanebL = state.lanebL ^ state.laneL;
state.lanecb = state.laneL & (~state.lanebQ);
state.lanecb = state.lanebK ^ state.lanecb;
state.laneas = state.lanecb & state.laneh;
state.laneas = state.lanecb ^ state.laneas;
state.laneas = state.laneaj & (~state.laneas);
state.lanebi = state.laneL | state.lanebi;
state.lanebi = state.laneaz ^ state.lanebi;
state.lanebi = state.laneh & state.lanebi;
state.lanecd = state.lanecd & (~state.laneL);
state.lanecd = state.laneaL ^ state.lanecd;
state.lanecd = state.laneh & (~state.lanecd);
// lanebo still holds laneaZ ^ (laneab | laneT) from near the start, since no step in between
// writes it.
state.lanebo = state.laneL & (~state.lanebo);
state.lanebo = state.lanebQ ^ state.lanebo;
state.lanecd = state.lanebo ^ state.lanecd;
state.lanecc = state.lanecc & (~state.laneL);
state.lanecc = state.laneab ^ state.lanecc;
state.laneaP = state.lanecc ^ state.laneaP;
state.laneaP = state.laneaj & state.laneaP;
state.lanebK = state.lanebK & (~state.laneL);
state.lanebK = state.lanebJ ^ state.lanebK;
state.lanebK = state.laneh & (~state.lanebK);
state.lanebK = state.lanebL ^ state.lanebK;
state.laneaP = state.lanebK ^ state.laneaP;
state.lanec = state.laneaP ^ state.lanec;
// laneaP, lanebK and lanecc take lanebF | lanec and lanebL takes lanebF & ~lanec, so four lanes
// restart from lanec right after it changes and lose their earlier contents.
state.laneaP = state.lanebF | state.lanec;
state.lanebK = state.lanebF | state.lanec;
state.lanebL = state.lanebF & (~state.lanec);
state.lanecc = state.lanebF | state.lanec;
state.lanebo = state.lanec | state.lanebF;
// bF ^ (c | bF) reduces to c & ~bF: c=1, bF=0 gives 1, and any bit with bF=1 gives 0.
state.lanebo = state.lanebF ^ state.lanebo;
state.laneaZ = state.laneL | state.laneaZ;
state.laneaZ = state.lanebT ^ state.laneaZ;
state.laneap = state.laneL | state.laneap;
state.laneap = state.lanebQ ^ state.laneap;
state.lanebi = state.laneap ^ state.lanebi;
state.laneap = state.lanev & (~state.laneL);
state.lanebQ = state.lanebQ & (~state.laneL);
state.lanebQ = state.laneci ^ state.lanebQ;
state.laneci = state.laneL | state.lanef;
// lanebT and laneaL both start as lanev & laneci and diverge in the following steps.
state.lanebT = state.lanev & state.laneci;
state.laneaL = state.lanev & state.laneci;
state.laneci = state.laneci & (~state.lanef);
state.lanebT = state.laneci ^ state.lanebT;
state.lanebT = state.laneD & (~state.lanebT);
state.laneci = state.lanev & (~state.laneL);
state.lanecb = state.lanev & state.laneL;
state.lanebk = state.lanef & (~state.laneL);
state.laneaL = state.lanebk ^ state.laneaL;
state.laneaX = state.laneaL ^ state.laneaX;
state.laneaX = state.laneaG & state.laneaX;
state.lanebk = state.lanev & state.lanebk;
state.lanebk = state.lanef ^ state.lanebk;
state.laneaL = state.laneL & state.lanef;
state.lanecb = state.laneaL ^ state.lanecb;
state.lanecb = state.laneD & (~state.lanecb);
state.lanecb = state.lanebk ^ state.lanecb;
state.lanebX = state.lanev & state.laneaL;
state.lanebX = state.laneD & (~state.lanebX);
state.lanebX = state.lanebq ^ state.lanebX;
state.laneaX = state.lanebX ^ state.laneaX;
// lanebX and laneaX split one value by lanebr, OR widening it and AND narrowing it; both are later
// XORed with lanebs.
state.lanebX = state.laneaX | state.lanebr;
state.laneaX = state.lanebr & state.laneaX;
state.lanebq = state.lanev & (~state.laneaL);
state.lanebq = state.laneD & (~state.lanebq);
state.lanebs = state.lanev & (~state.laneaL);
state.lanebs = state.laneL ^ state.lanebs;
state.laneaS = state.lanebs ^ state.laneaS;
state.laneaS = state.laneaG & (~state.laneaS);
state.laneci = state.laneaL ^ state.laneci;
state.lanebs = state.laneD & state.laneci;
state.lanebs = state.lanebk ^ state.lanebs;
state.lanebs = state.laneaG & (~state.lanebs);
state.laneci = state.laneD & state.laneci;
state.laneaL = state.lanef & (~state.laneaL);
state.laneap = state.laneaL ^ state.laneap;
state.laneci = state.laneap ^ state.laneci;
state.laneci = state.laneaG & (~state.laneci);
state.laneci = state.lanecb ^ state.laneci;
state.laneaL = state.lanev & (~state.laneaL);
state.laneaL = state.laneL ^ state.laneaL;
state.lanebT = state.laneaL ^ state.lanebT;
state.laneaS = state.lanebT ^ state.laneaS;
state.lanebT = state.laneaS | state.lanebr;
state.lanebT = state.laneci ^ state.lanebT;
// The XOR with laneW comes after the lanebr gating, so each set bit of laneW flips the
// corresponding bit of the result.
state.lanebT = state.lanebT ^ state.laneW;
state.lanecc = state.lanebT & (~state.lanecc);
state.laneaS = state.lanebr & state.laneaS;
state.laneaS = state.laneci ^ state.laneaS;
// laneI changes only here; the early steps that masked laneaE, laneau and lanebn with laneI used
// its entry value, not this one.
state.laneI = state.laneaS ^ state.laneI;
state.laneaS = state.lanebo & (~state.laneI);
state.lanebq = state.laneaL ^ state.lanebq;
state.lanebs = state.lanebq ^ state.lanebs;
state.laneaX = state.lanebs ^ state.laneaX;
state.laneaa = state.laneaX ^ state.laneaa;
state.lanebX = state.lanebs ^ state.lanebX;
state.laneak = state.lanebX ^ state.laneak;
state.lanebX = state.laneak & (~state.lanea);
// a ^ (ak & ~a) reduces to ak | a: with a=1 the result is 1, and with a=0 it equals ak.
state.lanebX = state.lanea ^ state.lanebX;
state.lanebs = state.laneak & state.lanea;
state.laneaK = state.laneL | state.laneaK;
state.laneaK = state.lanebz ^ state.laneaK;
state.laneaK = state.laneh & (~state.laneaK);
state.laneaK = state.lanebQ ^ state.laneaK;
state.laneas = state.laneaK ^ state.laneas;
state.lanew = state.laneas ^ state.lanew;
state.laneaU = state.laneL | state.laneaU;
state.laneaU = state.laneaz ^ state.laneaU;
state.laneaU = state.laneh & (~state.laneaU);
state.laneaU = state.laneba ^ state.laneaU;
state.laneaU = state.laneaj & (~state.laneaU);
state.laneaU = state.lanebi ^ state.laneaU;
state.lanee = state.laneaU ^ state.lanee;
// Right after lanee is updated, laneaU, lanebi, laneba, laneas, lanebQ, lanebz and laneaX are
// rebuilt from the pair lanee and laneu with AND, and-not, XOR and OR.
state.laneaU = state.lanee & state.laneu;
state.lanebi = state.laneu & (~state.laneaU);
state.laneba = state.lanee & (~state.laneu);
state.laneaz = state.laneba & (~state.laneK);
state.laneas = state.laneu & (~state.lanee);
state.laneaK = state.laneK & state.laneas;
state.lanebQ = state.lanee ^ state.laneu;
state.lanebz = state.laneu | state.lanee;
// (u | e) & ~u reduces to e & ~u, the value laneba already holds: e=1, u=0 gives 1, and u=1 gives
// 0.
state.laneaX = state.lanebz & (~state.laneu);
state.lanebJ = state.laneL | state.lanebJ;
state.lanebJ = state.lanebj ^ state.lanebJ;
state.lanebJ = state.lanebJ & state.laneh;
state.lanebJ = state.laneaZ ^ state.lanebJ;
state.lanebJ = state.lanebJ & state.laneaj;
state.lanebJ = state.lanecd ^ state.lanebJ;
state.laneq = state.lanebJ ^ state.laneq;
state.lanebd = state.laneW & (~state.lanebd);
state.lanebd = state.lanen ^ state.lanebd;
state.lanebd = state.laneaI | state.lanebd;
state.lanebh = state.laneW & state.lanebh;
state.lanebh = state.lanebg ^ state.lanebh;
state.lanebU = state.lanebh ^ state.lanebU;
// After lanep is folded from lanebU, the remaining steps build lanebU, lanebh, lanebV, lanebg,
// lanen, lanecd and laneaZ from lanep, laneaj, laneN and laneF.
state.lanep = state.lanebU ^ state.lanep;
state.lanebU = state.lanep ^ state.laneN;
state.lanebh = state.lanebU & state.laneF;
state.lanebh = state.lanebV ^ state.lanebh;
state.laneat = state.lanebh ^ state.laneat;
state.lanebh = state.lanep & (~state.laneaj);
// aj | (p & ~aj) reduces to aj | p: p=1, aj=0 gives 1 through the AND term.
state.lanebV = state.laneaj | state.lanebh;
state.lanebV = state.lanebV & (~state.laneN);
state.lanebg = state.lanebh & (~state.laneN);
// bh ^ (bh & ~N) reduces to bh & N, so lanebg keeps only bits where both lanebh and laneN are 1
// before the mask with laneF.
state.lanebg = state.lanebh ^ state.lanebg;
state.lanebg = state.lanebg & state.laneF;
state.lanen = state.lanebh ^ state.laneN;
state.lanen = state.laneF & state.lanen;
state.lanebh = state.laneN | state.lanebh;
state.lanebJ = state.lanep ^ state.laneaj;
state.lanebG = state.lanebJ ^ state.lanebG;
state.lanecd = state.lanep & (~state.laneN);
state.laneaq = state.lanecd ^ state.laneaq;
state.laneaq = state.laneaq & (~state.lanex);
state.lanecd = state.lanep & (~state.laneN);
state.lanecd = state.lanebJ ^ state.lanecd;
state.lanecd = state.lanecd & state.laneF;
state.lanecd = state.lanebV ^ state.lanecd;
state.lanecd = state.lanex | state.lanecd;
state.lanebV = state.lanep | state.laneaj;
state.laneaZ = state.laneF & (~state.lanebV);
state.laneaZ = state.lanebU ^ state.laneaZ;
state.laneaB = state.laneaZ ^ state.laneaB;
state.lanebV = state.laneN | state.lanebV;
state.lanebV = state.lanep ^ state.lanebV;
state.laneaZ = state.laneaj & (~state.lanep);
// aj & ~(aj & ~p) reduces to aj & p: with aj=1, p=1 the inner value is 0 and the result is 1.
state.lanebU = state.laneaj & (~state.laneaZ);
state.lanebU = state.laneN | state.lanebU;
state.lanebU = state.laneaZ ^ state.lanebU;
state.lanebU = state.laneF & state.lanebU;
state.lanebU = state.lanebJ ^ state.lanebU;
state.copyLanesFrom(state);
}
}
