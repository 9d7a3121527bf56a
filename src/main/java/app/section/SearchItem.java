/*
 * Plain data for one search row: three texts, a section, a volume, an item index, a border flag
 * and an image tag.
 */
package app.section;

//検索リストの表示項目
public class SearchItem
{
    //項目定義
    public String text1 = null;
    public String text2 = null;
    public String text3 = null;

    public int section = 0;
    public int volume = 0;
    public int itemIndex = 0;
    public int borderType = 0;  //0:囲み線なし　それ以外：囲み線あり
    public int imageTag;  //画像読み込み用のタグ
}
