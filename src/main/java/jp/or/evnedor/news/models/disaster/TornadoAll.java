/*
 * Pairs two TornadoList objects, the general one and the occurred one, and returns each unchanged.
 * Neither getter guards against null.
 */
package jp.or.evnedor.news.models.disaster;

/**
 * 竜巻の気象情報と発生情報をまとめて渡すクラス
 */
public class TornadoAll {

    private final TornadoList mTornado;

    private final TornadoList mOccurredTornado;

    public TornadoAll(TornadoList tornado, TornadoList occurredTornado) {
        mTornado = tornado;
        mOccurredTornado = occurredTornado;
    }

    public TornadoList getOccurredTornado() {
        return mOccurredTornado;
    }

    public TornadoList getTornado() {
        return mTornado;
    }
}
