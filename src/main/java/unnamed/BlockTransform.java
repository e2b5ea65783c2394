package unnamed;

/**
 * One step of the bitsliced circuits: each rewrites the words of the CipherState it was built on.
 */
interface BlockTransform {
    void permute(byte[] input, byte[] output);
}
