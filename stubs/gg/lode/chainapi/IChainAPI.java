// Stand-in for the ChainAPI plug-in's API.
package gg.lode.chainapi;

public interface IChainAPI {
    IChainManager getChainManager();

    void setMaxDistance(int distance);
}
