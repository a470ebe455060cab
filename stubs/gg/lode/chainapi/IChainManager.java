// Stand-in for the ChainAPI plug-in's chain manager.
package gg.lode.chainapi;

import org.bukkit.entity.Player;

public interface IChainManager {
    void chain(Player first, Player second);

    void unchain(Player player);
}
