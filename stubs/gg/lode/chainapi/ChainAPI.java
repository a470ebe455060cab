// Stand-in for the ChainAPI plug-in: keeps the pairs and the distance; draws and pulls nothing.
package gg.lode.chainapi;

import java.util.ArrayList;
import java.util.List;
import org.bukkit.entity.Player;

public class ChainAPI implements IChainAPI, IChainManager {
    public static ChainAPI api = new ChainAPI();
    public final List<List<Player>> pairs = new ArrayList<>();
    public int maxDistance;

    public static IChainAPI getApi() {
        return api;
    }

    public IChainManager getChainManager() {
        return this;
    }

    public void setMaxDistance(int distance) {
        maxDistance = distance;
    }

    public void chain(Player first, Player second) {
        pairs.add(List.of(first, second));
    }

    public void unchain(Player player) {
        pairs.removeIf(pair -> pair.contains(player));
    }
}
