/*
 * Turns a region name, typed in full or as any leading part of it, into an integer area code by
 * testing it against one long, ordered chain of name checks. The single static method walks the
 * chain from top to bottom and returns the code paired with the first stored name that begins with
 * the input. Because of that, the position of an entry decides the answer whenever a short input
 * fits several names, and reordering or inserting entries can change what existing inputs return.
 * The class keeps no fields or shared state, so calls need no setup, have no required order and do
 * not affect one another. The whole-country branch and the fall-through both give -1, so a caller
 * cannot tell "all regions" from "not found" by the result alone.
 */
package com.belvitia.xinhai.zhujia.tool;

/**
 * Only the static lookup lives here; the table is held entirely in the method body as branch
 * conditions and return values, not in any field or collection, so adding a region means adding a
 * branch in the right place.
 */
public class CityTool {
    /**
     * Maps a region name, or a leading part of one, to its area code.
     * The first entry in list order wins. Returns -1 for the whole country or an unknown name.
     */
    public static int getAreaNo(String cityName) {
        // Each test runs from the stored name toward the input, so cityName must be a prefix of a
        // stored name, never the reverse. Input with text past a stored name, such as 北京市朝阳区, fits
        // no entry. Neither does a name with a leading or trailing space, such as "北京市 ", and both
        // end at the final -1. An empty string is a prefix of every string, so it is caught by
        // this first branch. A null cityName makes equals return false, and String.startsWith then
        // throws NullPointerException.
        if ("全国".equals(cityName) || "全国".startsWith(cityName)) {
            // Reached for 全国, for 全 and for the empty string; all three come back the same as an
            // unrecognised name would.
            return -1;
        } else if ("北京市".equals(cityName) || "北京市".startsWith(cityName)) {
            // 北 and 北京 both land here because this branch is tested before 北海市 further down, so
            // 北海市 is only found with 北海 or more.
            return 110000;
        } else if ("天津市".equals(cityName) || "天津市".startsWith(cityName)) {
            // 天 stops here ahead of 天水市; an input needs at least 天水 to reach 620500.
            return 120000;
        } else if ("河北省".equals(cityName) || "河北省".startsWith(cityName)) {
            // 河 resolves to this province code rather than to 河南省, 河源市 or 河池市, which all come
            // later; moving any of them above this branch would change what the single character
            // returns.
            return 130000;
        } else if ("石家庄市".equals(cityName) || "石家庄市".startsWith(cityName)) {
            // In this table the entries listed after a code ending in 0000 carry that code's first
            // two digits, as 130100 follows 130000. A new city placed inside the block with its
            // shared prefix keeps that pattern. 石 returns here ahead of 石嘴山市.
            return 130100;
        } else if ("唐山市".equals(cityName) || "唐山市".startsWith(cityName)) {
            return 130200;
        } else if ("秦皇岛市".equals(cityName) || "秦皇岛市".startsWith(cityName)) {
            return 130300;
        } else if ("邯郸市".equals(cityName) || "邯郸市".startsWith(cityName)) {
            return 130400;
        } else if ("邢台市".equals(cityName) || "邢台市".startsWith(cityName)) {
            return 130500;
        } else if ("保定市".equals(cityName) || "保定市".startsWith(cityName)) {
            return 130600;
        } else if ("张家口市".equals(cityName) || "张家口市".startsWith(cityName)) {
            // 张 and 张家 both return 130700, since 张家口市 is tested before 张家界市 and 张掖市.
            return 130700;
        } else if ("承德市".equals(cityName) || "承德市".startsWith(cityName)) {
            return 130800;
        } else if ("沧州市".equals(cityName) || "沧州市".startsWith(cityName)) {
            return 130900;
        } else if ("廊坊市".equals(cityName) || "廊坊市".startsWith(cityName)) {
            return 131000;
        } else if ("衡水市".equals(cityName) || "衡水市".startsWith(cityName)) {
            return 131100;
        } else if ("山西省".equals(cityName) || "山西省".startsWith(cityName)) {
            // 山 returns 140000 because 山西省 precedes 山东省 and 山南地区, so 山东 is needed for 370000.
            return 140000;
        } else if ("太原市".equals(cityName) || "太原市".startsWith(cityName)) {
            return 140100;
        } else if ("大同市".equals(cityName) || "大同市".startsWith(cityName)) {
            // 大 returns 140200: 大同市 sits above 大连市, 大庆市, 大兴安岭地区 and 大理白族自治州, and each of those
            // needs its second character to be reached.
            return 140200;
        } else if ("阳泉市".equals(cityName) || "阳泉市".startsWith(cityName)) {
            return 140300;
        } else if ("长治市".equals(cityName) || "长治市".startsWith(cityName)) {
            // 长 returns 140400 here, before 长春市 or 长沙市 is ever tested; those need 长春 or 长沙.
            return 140400;
        } else if ("晋城市".equals(cityName) || "晋城市".startsWith(cityName)) {
            return 140500;
        } else if ("朔州市".equals(cityName) || "朔州市".startsWith(cityName)) {
            return 140600;
        } else if ("晋中市".equals(cityName) || "晋中市".startsWith(cityName)) {
            return 140700;
        } else if ("运城市".equals(cityName) || "运城市".startsWith(cityName)) {
            return 140800;
        } else if ("忻州市".equals(cityName) || "忻州市".startsWith(cityName)) {
            return 140900;
        } else if ("临汾市".equals(cityName) || "临汾市".startsWith(cityName)) {
            // 临 returns 141000 ahead of 临沂市, 临沧市 and 临夏回族自治州.
            return 141000;
        } else if ("吕梁市".equals(cityName) || "吕梁市".startsWith(cityName)) {
            return 141100;
        } else if ("内蒙古".equals(cityName) || "内蒙古".startsWith(cityName)) {
            // 内 returns 150000, so 内江市 further down is only found with 内江 or its full name.
            return 150000;
        } else if ("呼和浩特市".equals(cityName) || "呼和浩特市".startsWith(cityName)) {
            // 呼 returns 150100 because 呼和浩特市 is tested before 呼伦贝尔市; 呼伦 reaches 150700.
            return 150100;
        } else if ("包头市".equals(cityName) || "包头市".startsWith(cityName)) {
            return 150200;
        } else if ("乌海市".equals(cityName) || "乌海市".startsWith(cityName)) {
            // 乌 returns 150300 ahead of 乌兰察布市 and 乌鲁木齐市, which need 乌兰 and 乌鲁 respectively.
            return 150300;
        } else if ("赤峰市".equals(cityName) || "赤峰市".startsWith(cityName)) {
            return 150400;
        } else if ("通辽市".equals(cityName) || "通辽市".startsWith(cityName)) {
            return 150500;
        } else if ("鄂尔多斯市".equals(cityName) || "鄂尔多斯市".startsWith(cityName)) {
            // 鄂 returns 150600, so 鄂州市 in the block starting 42 needs 鄂州 to be matched.
            return 150600;
        } else if ("呼伦贝尔市".equals(cityName) || "呼伦贝尔市".startsWith(cityName)) {
            return 150700;
        } else if ("巴彦淖尔市".equals(cityName) || "巴彦淖尔市".startsWith(cityName)) {
            // 巴 returns 150800 ahead of 巴中市 and 巴音郭楞蒙古自治州.
            return 150800;
        } else if ("乌兰察布市".equals(cityName) || "乌兰察布市".startsWith(cityName)) {
            return 150900;
        } else if ("兴安盟".equals(cityName) || "兴安盟".startsWith(cityName)) {
            // 兴 returns 152200. An input such as 兴安 does not reach 大兴安岭地区 even though those
            // characters occur inside it, because only leading characters are compared.
            return 152200;
        } else if ("锡林郭勒盟".equals(cityName) || "锡林郭勒盟".startsWith(cityName)) {
            return 152500;
        } else if ("阿拉善盟".equals(cityName) || "阿拉善盟".startsWith(cityName)) {
            // 阿 returns 152900 because 阿拉善盟 is the first of several names starting with that
            // character; the 阿坝, 阿里, 阿克苏 and 阿勒泰 entries below each need their second character.
            return 152900;
        } else if ("辽宁省".equals(cityName) || "辽宁省".startsWith(cityName)) {
            // 辽 returns the province code 210000; the cities 辽阳市 and 辽源市 further on require 辽阳 or
            // 辽源.
            return 210000;
        } else if ("沈阳市".equals(cityName) || "沈阳市".startsWith(cityName)) {
            return 210100;
        } else if ("大连市".equals(cityName) || "大连市".startsWith(cityName)) {
            return 210200;
        } else if ("鞍山市".equals(cityName) || "鞍山市".startsWith(cityName)) {
            return 210300;
        } else if ("抚顺市".equals(cityName) || "抚顺市".startsWith(cityName)) {
            return 210400;
        } else if ("本溪市".equals(cityName) || "本溪市".startsWith(cityName)) {
            return 210500;
        } else if ("丹东市".equals(cityName) || "丹东市".startsWith(cityName)) {
            return 210600;
        } else if ("锦州市".equals(cityName) || "锦州市".startsWith(cityName)) {
            return 210700;
        } else if ("营口市".equals(cityName) || "营口市".startsWith(cityName)) {
            return 210800;
        } else if ("阜新市".equals(cityName) || "阜新市".startsWith(cityName)) {
            return 210900;
        } else if ("辽阳市".equals(cityName) || "辽阳市".startsWith(cityName)) {
            return 211000;
        } else if ("盘锦市".equals(cityName) || "盘锦市".startsWith(cityName)) {
            return 211100;
        } else if ("铁岭市".equals(cityName) || "铁岭市".startsWith(cityName)) {
            return 211200;
        } else if ("朝阳市".equals(cityName) || "朝阳市".startsWith(cityName)) {
            // 朝 and 朝阳 return 211300; no other stored name begins with 朝.
            return 211300;
        } else if ("葫芦岛市".equals(cityName) || "葫芦岛市".startsWith(cityName)) {
            return 211400;
        } else if ("吉林省".equals(cityName) || "吉林省".startsWith(cityName)) {
            // 吉 and 吉林 both stop at 220000, because 吉林省 precedes 吉林市 and 吉安市.
            return 220000;
        } else if ("长春市".equals(cityName) || "长春市".startsWith(cityName)) {
            return 220100;
        } else if ("吉林市".equals(cityName) || "吉林市".startsWith(cityName)) {
            // Only 吉林市 itself reaches this branch. Its shorter prefixes 吉 and 吉林 were already
            // answered by 吉林省 two branches above, and 吉林省.startsWith(吉林市) is false, so the full
            // name passes on to this test.
            return 220200;
        } else if ("四平市".equals(cityName) || "四平市".startsWith(cityName)) {
            // 四 returns 220300 here, so the province 四川省 below is only reached with 四川 or longer.
            return 220300;
        } else if ("辽源市".equals(cityName) || "辽源市".startsWith(cityName)) {
            return 220400;
        } else if ("通化市".equals(cityName) || "通化市".startsWith(cityName)) {
            return 220500;
        } else if ("白山市".equals(cityName) || "白山市".startsWith(cityName)) {
            // 白 returns 220600 ahead of 白城市 and 白银市, which need 白城 and 白银.
            return 220600;
        } else if ("松原市".equals(cityName) || "松原市".startsWith(cityName)) {
            return 220700;
        } else if ("白城市".equals(cityName) || "白城市".startsWith(cityName)) {
            return 220800;
        } else if ("延边朝鲜族自治州".equals(cityName) || "延边朝鲜族自治州".startsWith(cityName)) {
            return 222400;
        } else if ("黑龙江省".equals(cityName) || "黑龙江省".startsWith(cityName)) {
            // 黑 returns the province 230000 because this branch precedes 黑河市.
            return 230000;
        } else if ("哈尔滨市".equals(cityName) || "哈尔滨市".startsWith(cityName)) {
            return 230100;
        } else if ("齐齐哈尔市".equals(cityName) || "齐齐哈尔市".startsWith(cityName)) {
            return 230200;
        } else if ("鸡西市".equals(cityName) || "鸡西市".startsWith(cityName)) {
            return 230300;
        } else if ("鹤岗市".equals(cityName) || "鹤岗市".startsWith(cityName)) {
            return 230400;
        } else if ("双鸭山市".equals(cityName) || "双鸭山市".startsWith(cityName)) {
            return 230500;
        } else if ("大庆市".equals(cityName) || "大庆市".startsWith(cityName)) {
            return 230600;
        } else if ("伊春市".equals(cityName) || "伊春市".startsWith(cityName)) {
            // 伊 returns 230700 before 伊犁哈萨克自治州 is tested, so that entry needs 伊犁.
            return 230700;
        } else if ("佳木斯市".equals(cityName) || "佳木斯市".startsWith(cityName)) {
            return 230800;
        } else if ("七台河市".equals(cityName) || "七台河市".startsWith(cityName)) {
            return 230900;
        } else if ("牡丹江市".equals(cityName) || "牡丹江市".startsWith(cityName)) {
            return 231000;
        } else if ("黑河市".equals(cityName) || "黑河市".startsWith(cityName)) {
            return 231100;
        } else if ("绥化市".equals(cityName) || "绥化市".startsWith(cityName)) {
            return 231200;
        } else if ("大兴安岭地区".equals(cityName) || "大兴安岭地区".startsWith(cityName)) {
            // Needs 大兴 or longer, because 大 went to 大同市 near the top of the chain.
            return 232700;
        } else if ("上海市".equals(cityName) || "上海市".startsWith(cityName)) {
            return 310000;
        } else if ("江苏省".equals(cityName) || "江苏省".startsWith(cityName)) {
            // 江 returns 320000; 江西省 and 江门市 appear later and need 江西 or 江门.
            return 320000;
        } else if ("南京市".equals(cityName) || "南京市".startsWith(cityName)) {
            // 南 returns 320100. This is the first of many names beginning with that character,
            // including 南通市, 南平市, 南昌市, 南阳市, 南宁市 and 南充市.
            return 320100;
        } else if ("无锡市".equals(cityName) || "无锡市".startsWith(cityName)) {
            return 320200;
        } else if ("徐州市".equals(cityName) || "徐州市".startsWith(cityName)) {
            return 320300;
        } else if ("常州市".equals(cityName) || "常州市".startsWith(cityName)) {
            return 320400;
        } else if ("苏州市".equals(cityName) || "苏州市".startsWith(cityName)) {
            return 320500;
        } else if ("南通市".equals(cityName) || "南通市".startsWith(cityName)) {
            return 320600;
        } else if ("连云港市".equals(cityName) || "连云港市".startsWith(cityName)) {
            return 320700;
        } else if ("淮安市".equals(cityName) || "淮安市".startsWith(cityName)) {
            return 320800;
        } else if ("盐城市".equals(cityName) || "盐城市".startsWith(cityName)) {
            return 320900;
        } else if ("扬州市".equals(cityName) || "扬州市".startsWith(cityName)) {
            return 321000;
        } else if ("镇江市".equals(cityName) || "镇江市".startsWith(cityName)) {
            return 321100;
        } else if ("泰州市".equals(cityName) || "泰州市".startsWith(cityName)) {
            return 321200;
        } else if ("宿迁市".equals(cityName) || "宿迁市".startsWith(cityName)) {
            return 321300;
        } else if ("浙江省".equals(cityName) || "浙江省".startsWith(cityName)) {
            return 330000;
        } else if ("杭州市".equals(cityName) || "杭州市".startsWith(cityName)) {
            return 330100;
        } else if ("宁波市".equals(cityName) || "宁波市".startsWith(cityName)) {
            // 宁 returns 330200 ahead of 宁德市 and 宁夏, so 宁夏 needs both of its characters.
            return 330200;
        } else if ("温州市".equals(cityName) || "温州市".startsWith(cityName)) {
            return 330300;
        } else if ("嘉兴市".equals(cityName) || "嘉兴市".startsWith(cityName)) {
            return 330400;
        } else if ("湖州市".equals(cityName) || "湖州市".startsWith(cityName)) {
            // 湖 returns 330500 because 湖州市 is listed before 湖北省 and 湖南省; those provinces need 湖北
            // or 湖南.
            return 330500;
        } else if ("绍兴市".equals(cityName) || "绍兴市".startsWith(cityName)) {
            return 330600;
        } else if ("金华市".equals(cityName) || "金华市".startsWith(cityName)) {
            return 330700;
        } else if ("衢州市".equals(cityName) || "衢州市".startsWith(cityName)) {
            return 330800;
        } else if ("舟山市".equals(cityName) || "舟山市".startsWith(cityName)) {
            return 330900;
        } else if ("台州市".equals(cityName) || "台州市".startsWith(cityName)) {
            return 331000;
        } else if ("丽水市".equals(cityName) || "丽水市".startsWith(cityName)) {
            return 331100;
        } else if ("安徽省".equals(cityName) || "安徽省".startsWith(cityName)) {
            return 340000;
        } else if ("合肥市".equals(cityName) || "合肥市".startsWith(cityName)) {
            return 340100;
        } else if ("芜湖市".equals(cityName) || "芜湖市".startsWith(cityName)) {
            return 340200;
        } else if ("蚌埠市".equals(cityName) || "蚌埠市".startsWith(cityName)) {
            return 340300;
        } else if ("淮南市".equals(cityName) || "淮南市".startsWith(cityName)) {
            return 340400;
        } else if ("马鞍山市".equals(cityName) || "马鞍山市".startsWith(cityName)) {
            return 340500;
        } else if ("淮北市".equals(cityName) || "淮北市".startsWith(cityName)) {
            return 340600;
        } else if ("铜陵市".equals(cityName) || "铜陵市".startsWith(cityName)) {
            return 340700;
        } else if ("安庆市".equals(cityName) || "安庆市".startsWith(cityName)) {
            return 340800;
        } else if ("黄山市".equals(cityName) || "黄山市".startsWith(cityName)) {
            // 黄 returns 341000 ahead of 黄石市, 黄冈市 and 黄南藏族自治州.
            return 341000;
        } else if ("滁州市".equals(cityName) || "滁州市".startsWith(cityName)) {
            return 341100;
        } else if ("阜阳市".equals(cityName) || "阜阳市".startsWith(cityName)) {
            return 341200;
        } else if ("宿州市".equals(cityName) || "宿州市".startsWith(cityName)) {
            return 341300;
        } else if ("六安市".equals(cityName) || "六安市".startsWith(cityName)) {
            return 341500;
        } else if ("亳州市".equals(cityName) || "亳州市".startsWith(cityName)) {
            return 341600;
        } else if ("池州市".equals(cityName) || "池州市".startsWith(cityName)) {
            return 341700;
        } else if ("宣城市".equals(cityName) || "宣城市".startsWith(cityName)) {
            return 341800;
        } else if ("福建省".equals(cityName) || "福建省".startsWith(cityName)) {
            // 福 returns the province 350000 rather than 福州市 in the next branch; only 福州 or longer
            // reaches 350100.
            return 350000;
        } else if ("福州市".equals(cityName) || "福州市".startsWith(cityName)) {
            return 350100;
        } else if ("厦门市".equals(cityName) || "厦门市".startsWith(cityName)) {
            return 350200;
        } else if ("莆田市".equals(cityName) || "莆田市".startsWith(cityName)) {
            return 350300;
        } else if ("三明市".equals(cityName) || "三明市".startsWith(cityName)) {
            // 三 returns 350400, before 三门峡市, 三亚市 and 三沙市 are tested.
            return 350400;
        } else if ("泉州市".equals(cityName) || "泉州市".startsWith(cityName)) {
            return 350500;
        } else if ("漳州市".equals(cityName) || "漳州市".startsWith(cityName)) {
            return 350600;
        } else if ("南平市".equals(cityName) || "南平市".startsWith(cityName)) {
            return 350700;
        } else if ("龙岩市".equals(cityName) || "龙岩市".startsWith(cityName)) {
            return 350800;
        } else if ("宁德市".equals(cityName) || "宁德市".startsWith(cityName)) {
            return 350900;
        } else if ("江西省".equals(cityName) || "江西省".startsWith(cityName)) {
            return 360000;
        } else if ("南昌市".equals(cityName) || "南昌市".startsWith(cityName)) {
            return 360100;
        } else if ("景德镇市".equals(cityName) || "景德镇市".startsWith(cityName)) {
            return 360200;
        } else if ("萍乡市".equals(cityName) || "萍乡市".startsWith(cityName)) {
            return 360300;
        } else if ("九江市".equals(cityName) || "九江市".startsWith(cityName)) {
            return 360400;
        } else if ("新余市".equals(cityName) || "新余市".startsWith(cityName)) {
            // 新 returns 360500 because 新余市 precedes 新乡市 and 新疆.
            return 360500;
        } else if ("鹰潭市".equals(cityName) || "鹰潭市".startsWith(cityName)) {
            return 360600;
        } else if ("赣州市".equals(cityName) || "赣州市".startsWith(cityName)) {
            return 360700;
        } else if ("吉安市".equals(cityName) || "吉安市".startsWith(cityName)) {
            return 360800;
        } else if ("宜春市".equals(cityName) || "宜春市".startsWith(cityName)) {
            // 宜 returns 360900 since 宜春市 sits above 宜昌市 and 宜宾市.
            return 360900;
        } else if ("抚州市".equals(cityName) || "抚州市".startsWith(cityName)) {
            return 361000;
        } else if ("上饶市".equals(cityName) || "上饶市".startsWith(cityName)) {
            return 361100;
        } else if ("山东省".equals(cityName) || "山东省".startsWith(cityName)) {
            return 370000;
        } else if ("济南市".equals(cityName) || "济南市".startsWith(cityName)) {
            return 370100;
        } else if ("青岛市".equals(cityName) || "青岛市".startsWith(cityName)) {
            // 青 returns 370200 ahead of 青海省, which needs 青海.
            return 370200;
        } else if ("淄博市".equals(cityName) || "淄博市".startsWith(cityName)) {
            return 370300;
        } else if ("枣庄市".equals(cityName) || "枣庄市".startsWith(cityName)) {
            return 370400;
        } else if ("东营市".equals(cityName) || "东营市".startsWith(cityName)) {
            return 370500;
        } else if ("烟台市".equals(cityName) || "烟台市".startsWith(cityName)) {
            return 370600;
        } else if ("潍坊市".equals(cityName) || "潍坊市".startsWith(cityName)) {
            return 370700;
        } else if ("济宁市".equals(cityName) || "济宁市".startsWith(cityName)) {
            return 370800;
        } else if ("泰安市".equals(cityName) || "泰安市".startsWith(cityName)) {
            return 370900;
        } else if ("威海市".equals(cityName) || "威海市".startsWith(cityName)) {
            return 371000;
        } else if ("日照市".equals(cityName) || "日照市".startsWith(cityName)) {
            return 371100;
        } else if ("莱芜市".equals(cityName) || "莱芜市".startsWith(cityName)) {
            return 371200;
        } else if ("临沂市".equals(cityName) || "临沂市".startsWith(cityName)) {
            return 371300;
        } else if ("德州市".equals(cityName) || "德州市".startsWith(cityName)) {
            // 德 returns 371400 ahead of 德阳市 and 德宏傣族景颇族自治州.
            return 371400;
        } else if ("聊城市".equals(cityName) || "聊城市".startsWith(cityName)) {
            return 371500;
        } else if ("滨州市".equals(cityName) || "滨州市".startsWith(cityName)) {
            return 371600;
        } else if ("菏泽市".equals(cityName) || "菏泽市".startsWith(cityName)) {
            return 371700;
        } else if ("河南省".equals(cityName) || "河南省".startsWith(cityName)) {
            return 410000;
        } else if ("郑州市".equals(cityName) || "郑州市".startsWith(cityName)) {
            return 410100;
        } else if ("开封市".equals(cityName) || "开封市".startsWith(cityName)) {
            return 410200;
        } else if ("洛阳市".equals(cityName) || "洛阳市".startsWith(cityName)) {
            return 410300;
        } else if ("平顶山市".equals(cityName) || "平顶山市".startsWith(cityName)) {
            return 410400;
        } else if ("安阳市".equals(cityName) || "安阳市".startsWith(cityName)) {
            return 410500;
        } else if ("鹤壁市".equals(cityName) || "鹤壁市".startsWith(cityName)) {
            return 410600;
        } else if ("新乡市".equals(cityName) || "新乡市".startsWith(cityName)) {
            return 410700;
        } else if ("焦作市".equals(cityName) || "焦作市".startsWith(cityName)) {
            return 410800;
        } else if ("濮阳市".equals(cityName) || "濮阳市".startsWith(cityName)) {
            return 410900;
        } else if ("许昌市".equals(cityName) || "许昌市".startsWith(cityName)) {
            return 411000;
        } else if ("漯河市".equals(cityName) || "漯河市".startsWith(cityName)) {
            return 411100;
        } else if ("三门峡市".equals(cityName) || "三门峡市".startsWith(cityName)) {
            return 411200;
        } else if ("南阳市".equals(cityName) || "南阳市".startsWith(cityName)) {
            return 411300;
        } else if ("商丘市".equals(cityName) || "商丘市".startsWith(cityName)) {
            return 411400;
        } else if ("信阳市".equals(cityName) || "信阳市".startsWith(cityName)) {
            return 411500;
        } else if ("周口市".equals(cityName) || "周口市".startsWith(cityName)) {
            return 411600;
        } else if ("驻马店市".equals(cityName) || "驻马店市".startsWith(cityName)) {
            return 411700;
        } else if ("省直辖".equals(cityName) || "省直辖".startsWith(cityName)) {
            return 419000;
        } else if ("湖北省".equals(cityName) || "湖北省".startsWith(cityName)) {
            return 420000;
        } else if ("武汉市".equals(cityName) || "武汉市".startsWith(cityName)) {
            return 420100;
        } else if ("黄石市".equals(cityName) || "黄石市".startsWith(cityName)) {
            return 420200;
        } else if ("十堰市".equals(cityName) || "十堰市".startsWith(cityName)) {
            return 420300;
        } else if ("宜昌市".equals(cityName) || "宜昌市".startsWith(cityName)) {
            // 宜昌 or longer is needed for 420500, because a bare 宜 was already answered by 宜春市.
            return 420500;
        } else if ("襄阳市".equals(cityName) || "襄阳市".startsWith(cityName)) {
            return 420600;
        } else if ("鄂州市".equals(cityName) || "鄂州市".startsWith(cityName)) {
            return 420700;
        } else if ("荆门市".equals(cityName) || "荆门市".startsWith(cityName)) {
            return 420800;
        } else if ("孝感市".equals(cityName) || "孝感市".startsWith(cityName)) {
            return 420900;
        } else if ("荆州市".equals(cityName) || "荆州市".startsWith(cityName)) {
            return 421000;
        } else if ("黄冈市".equals(cityName) || "黄冈市".startsWith(cityName)) {
            return 421100;
        } else if ("咸宁市".equals(cityName) || "咸宁市".startsWith(cityName)) {
            return 421200;
        } else if ("随州市".equals(cityName) || "随州市".startsWith(cityName)) {
            return 421300;
        } else if ("恩施土家族苗族自治州".equals(cityName) || "恩施土家族苗族自治州".startsWith(cityName)) {
            return 422800;
        } else if ("省直辖".equals(cityName) || "省直辖".startsWith(cityName)) {
            return 429000;
        } else if ("湖南省".equals(cityName) || "湖南省".startsWith(cityName)) {
            return 430000;
        } else if ("长沙市".equals(cityName) || "长沙市".startsWith(cityName)) {
            return 430100;
        } else if ("株洲市".equals(cityName) || "株洲市".startsWith(cityName)) {
            return 430200;
        } else if ("湘潭市".equals(cityName) || "湘潭市".startsWith(cityName)) {
            // 湘 returns 430300 ahead of 湘西土家族苗族自治州.
            return 430300;
        } else if ("衡阳市".equals(cityName) || "衡阳市".startsWith(cityName)) {
            return 430400;
        } else if ("邵阳市".equals(cityName) || "邵阳市".startsWith(cityName)) {
            return 430500;
        } else if ("岳阳市".equals(cityName) || "岳阳市".startsWith(cityName)) {
            return 430600;
        } else if ("常德市".equals(cityName) || "常德市".startsWith(cityName)) {
            return 430700;
        } else if ("张家界市".equals(cityName) || "张家界市".startsWith(cityName)) {
            // Reached only with 张家界 or longer, since 张 and 张家 were claimed by 张家口市.
            return 430800;
        } else if ("益阳市".equals(cityName) || "益阳市".startsWith(cityName)) {
            return 430900;
        } else if ("郴州市".equals(cityName) || "郴州市".startsWith(cityName)) {
            return 431000;
        } else if ("永州市".equals(cityName) || "永州市".startsWith(cityName)) {
            return 431100;
        } else if ("怀化市".equals(cityName) || "怀化市".startsWith(cityName)) {
            return 431200;
        } else if ("娄底市".equals(cityName) || "娄底市".startsWith(cityName)) {
            return 431300;
        } else if ("湘西土家族苗族自治州".equals(cityName) || "湘西土家族苗族自治州".startsWith(cityName)) {
            return 433100;
        } else if ("广东省".equals(cityName) || "广东省".startsWith(cityName)) {
            // 广 returns 440000, before 广州市, 广西, 广元市 and 广安市; 广州 gives 440100.
            return 440000;
        } else if ("广州市".equals(cityName) || "广州市".startsWith(cityName)) {
            return 440100;
        } else if ("韶关市".equals(cityName) || "韶关市".startsWith(cityName)) {
            return 440200;
        } else if ("深圳市".equals(cityName) || "深圳市".startsWith(cityName)) {
            return 440300;
        } else if ("珠海市".equals(cityName) || "珠海市".startsWith(cityName)) {
            return 440400;
        } else if ("汕头市".equals(cityName) || "汕头市".startsWith(cityName)) {
            return 440500;
        } else if ("佛山市".equals(cityName) || "佛山市".startsWith(cityName)) {
            return 440600;
        } else if ("江门市".equals(cityName) || "江门市".startsWith(cityName)) {
            return 440700;
        } else if ("湛江市".equals(cityName) || "湛江市".startsWith(cityName)) {
            return 440800;
        } else if ("茂名市".equals(cityName) || "茂名市".startsWith(cityName)) {
            return 440900;
        } else if ("肇庆市".equals(cityName) || "肇庆市".startsWith(cityName)) {
            return 441200;
        } else if ("惠州市".equals(cityName) || "惠州市".startsWith(cityName)) {
            return 441300;
        } else if ("梅州市".equals(cityName) || "梅州市".startsWith(cityName)) {
            return 441400;
        } else if ("汕尾市".equals(cityName) || "汕尾市".startsWith(cityName)) {
            return 441500;
        } else if ("河源市".equals(cityName) || "河源市".startsWith(cityName)) {
            return 441600;
        } else if ("阳江市".equals(cityName) || "阳江市".startsWith(cityName)) {
            return 441700;
        } else if ("清远市".equals(cityName) || "清远市".startsWith(cityName)) {
            return 441800;
        } else if ("东莞市".equals(cityName) || "东莞市".startsWith(cityName)) {
            return 441900;
        } else if ("中山市".equals(cityName) || "中山市".startsWith(cityName)) {
            return 442000;
        } else if ("潮州市".equals(cityName) || "潮州市".startsWith(cityName)) {
            return 445100;
        } else if ("揭阳市".equals(cityName) || "揭阳市".startsWith(cityName)) {
            return 445200;
        } else if ("云浮市".equals(cityName) || "云浮市".startsWith(cityName)) {
            // 云 returns 445300 because 云浮市 is tested before 云南省, so 云南 is needed for 530000.
            return 445300;
        } else if ("广西".equals(cityName) || "广西".startsWith(cityName)) {
            return 450000;
        } else if ("南宁市".equals(cityName) || "南宁市".startsWith(cityName)) {
            return 450100;
        } else if ("柳州市".equals(cityName) || "柳州市".startsWith(cityName)) {
            return 450200;
        } else if ("桂林市".equals(cityName) || "桂林市".startsWith(cityName)) {
            return 450300;
        } else if ("梧州市".equals(cityName) || "梧州市".startsWith(cityName)) {
            return 450400;
        } else if ("北海市".equals(cityName) || "北海市".startsWith(cityName)) {
            return 450500;
        } else if ("防城港市".equals(cityName) || "防城港市".startsWith(cityName)) {
            return 450600;
        } else if ("钦州市".equals(cityName) || "钦州市".startsWith(cityName)) {
            return 450700;
        } else if ("贵港市".equals(cityName) || "贵港市".startsWith(cityName)) {
            // 贵 returns 450800 here, so both 贵州省 and 贵阳市 need two characters.
            return 450800;
        } else if ("玉林市".equals(cityName) || "玉林市".startsWith(cityName)) {
            // 玉 returns 450900 ahead of 玉溪市 and 玉树藏族自治州.
            return 450900;
        } else if ("百色市".equals(cityName) || "百色市".startsWith(cityName)) {
            return 451000;
        } else if ("贺州市".equals(cityName) || "贺州市".startsWith(cityName)) {
            return 451100;
        } else if ("河池市".equals(cityName) || "河池市".startsWith(cityName)) {
            return 451200;
        } else if ("来宾市".equals(cityName) || "来宾市".startsWith(cityName)) {
            return 451300;
        } else if ("崇左市".equals(cityName) || "崇左市".startsWith(cityName)) {
            return 451400;
        } else if ("海南省".equals(cityName) || "海南省".startsWith(cityName)) {
            // 海 and 海南 both stop here at 460000, ahead of 海口市 and the later 海东, 海北, 海南藏 and 海西
            // entries.
            return 460000;
        } else if ("海口市".equals(cityName) || "海口市".startsWith(cityName)) {
            return 460100;
        } else if ("三亚市".equals(cityName) || "三亚市".startsWith(cityName)) {
            return 460200;
        } else if ("三沙市".equals(cityName) || "三沙市".startsWith(cityName)) {
            return 460300;
        } else if ("省直辖".equals(cityName) || "省直辖".startsWith(cityName)) {
            return 469000;
        } else if ("重庆市".equals(cityName) || "重庆市".startsWith(cityName)) {
            return 500000;
        } else if ("四川省".equals(cityName) || "四川省".startsWith(cityName)) {
            return 510000;
        } else if ("成都市".equals(cityName) || "成都市".startsWith(cityName)) {
            return 510100;
        } else if ("自贡市".equals(cityName) || "自贡市".startsWith(cityName)) {
            // 自 returns 510300 before 自治区直辖 at the end of the chain is tested.
            return 510300;
        } else if ("攀枝花市".equals(cityName) || "攀枝花市".startsWith(cityName)) {
            return 510400;
        } else if ("泸州市".equals(cityName) || "泸州市".startsWith(cityName)) {
            return 510500;
        } else if ("德阳市".equals(cityName) || "德阳市".startsWith(cityName)) {
            return 510600;
        } else if ("绵阳市".equals(cityName) || "绵阳市".startsWith(cityName)) {
            return 510700;
        } else if ("广元市".equals(cityName) || "广元市".startsWith(cityName)) {
            return 510800;
        } else if ("遂宁市".equals(cityName) || "遂宁市".startsWith(cityName)) {
            return 510900;
        } else if ("内江市".equals(cityName) || "内江市".startsWith(cityName)) {
            return 511000;
        } else if ("乐山市".equals(cityName) || "乐山市".startsWith(cityName)) {
            return 511100;
        } else if ("南充市".equals(cityName) || "南充市".startsWith(cityName)) {
            return 511300;
        } else if ("眉山市".equals(cityName) || "眉山市".startsWith(cityName)) {
            return 511400;
        } else if ("宜宾市".equals(cityName) || "宜宾市".startsWith(cityName)) {
            return 511500;
        } else if ("广安市".equals(cityName) || "广安市".startsWith(cityName)) {
            return 511600;
        } else if ("达州市".equals(cityName) || "达州市".startsWith(cityName)) {
            return 511700;
        } else if ("雅安市".equals(cityName) || "雅安市".startsWith(cityName)) {
            return 511800;
        } else if ("巴中市".equals(cityName) || "巴中市".startsWith(cityName)) {
            return 511900;
        } else if ("资阳市".equals(cityName) || "资阳市".startsWith(cityName)) {
            return 512000;
        } else if ("阿坝藏族羌族自治州".equals(cityName) || "阿坝藏族羌族自治州".startsWith(cityName)) {
            return 513200;
        } else if ("甘孜藏族自治州".equals(cityName) || "甘孜藏族自治州".startsWith(cityName)) {
            // 甘 returns 513300 because 甘孜藏族自治州 precedes 甘肃省 and 甘南藏族自治州.
            return 513300;
        } else if ("凉山彝族自治州".equals(cityName) || "凉山彝族自治州".startsWith(cityName)) {
            return 513400;
        } else if ("贵州省".equals(cityName) || "贵州省".startsWith(cityName)) {
            return 520000;
        } else if ("贵阳市".equals(cityName) || "贵阳市".startsWith(cityName)) {
            return 520100;
        } else if ("六盘水市".equals(cityName) || "六盘水市".startsWith(cityName)) {
            return 520200;
        } else if ("遵义市".equals(cityName) || "遵义市".startsWith(cityName)) {
            return 520300;
        } else if ("安顺市".equals(cityName) || "安顺市".startsWith(cityName)) {
            return 520400;
        } else if ("毕节市".equals(cityName) || "毕节市".startsWith(cityName)) {
            return 520500;
        } else if ("铜仁市".equals(cityName) || "铜仁市".startsWith(cityName)) {
            return 520600;
        } else if ("黔西南布依族苗族自治州".equals(cityName) || "黔西南布依族苗族自治州".startsWith(cityName)) {
            // 黔 returns 522300; 黔东 gives 522600 and 黔南 gives 522700, since the second character
            // separates the three names.
            return 522300;
        } else if ("黔东南苗族侗族自治州".equals(cityName) || "黔东南苗族侗族自治州".startsWith(cityName)) {
            return 522600;
        } else if ("黔南布依族苗族自治州".equals(cityName) || "黔南布依族苗族自治州".startsWith(cityName)) {
            return 522700;
        } else if ("云南省".equals(cityName) || "云南省".startsWith(cityName)) {
            return 530000;
        } else if ("昆明市".equals(cityName) || "昆明市".startsWith(cityName)) {
            return 530100;
        } else if ("曲靖市".equals(cityName) || "曲靖市".startsWith(cityName)) {
            return 530300;
        } else if ("玉溪市".equals(cityName) || "玉溪市".startsWith(cityName)) {
            return 530400;
        } else if ("保山市".equals(cityName) || "保山市".startsWith(cityName)) {
            return 530500;
        } else if ("昭通市".equals(cityName) || "昭通市".startsWith(cityName)) {
            return 530600;
        } else if ("丽江市".equals(cityName) || "丽江市".startsWith(cityName)) {
            return 530700;
        } else if ("普洱市".equals(cityName) || "普洱市".startsWith(cityName)) {
            return 530800;
        } else if ("临沧市".equals(cityName) || "临沧市".startsWith(cityName)) {
            return 530900;
        } else if ("楚雄彝族自治州".equals(cityName) || "楚雄彝族自治州".startsWith(cityName)) {
            return 532300;
        } else if ("红河哈尼族彝族自治州".equals(cityName) || "红河哈尼族彝族自治州".startsWith(cityName)) {
            return 532500;
        } else if ("文山壮族苗族自治州".equals(cityName) || "文山壮族苗族自治州".startsWith(cityName)) {
            return 532600;
        } else if ("西双版纳傣族自治州".equals(cityName) || "西双版纳傣族自治州".startsWith(cityName)) {
            // 西 returns 532800, because 西双版纳傣族自治州 comes before 西藏, 西安市 and 西宁市.
            return 532800;
        } else if ("大理白族自治州".equals(cityName) || "大理白族自治州".startsWith(cityName)) {
            return 532900;
        } else if ("德宏傣族景颇族自治州".equals(cityName) || "德宏傣族景颇族自治州".startsWith(cityName)) {
            return 533100;
        } else if ("怒江傈僳族自治州".equals(cityName) || "怒江傈僳族自治州".startsWith(cityName)) {
            return 533300;
        } else if ("迪庆藏族自治州".equals(cityName) || "迪庆藏族自治州".startsWith(cityName)) {
            return 533400;
        } else if ("西藏".equals(cityName) || "西藏".startsWith(cityName)) {
            return 540000;
        } else if ("拉萨市".equals(cityName) || "拉萨市".startsWith(cityName)) {
            return 540100;
        } else if ("昌都地区".equals(cityName) || "昌都地区".startsWith(cityName)) {
            return 542100;
        } else if ("山南地区".equals(cityName) || "山南地区".startsWith(cityName)) {
            return 542200;
        } else if ("日喀则地区".equals(cityName) || "日喀则地区".startsWith(cityName)) {
            return 542300;
        } else if ("那曲地区".equals(cityName) || "那曲地区".startsWith(cityName)) {
            return 542400;
        } else if ("阿里地区".equals(cityName) || "阿里地区".startsWith(cityName)) {
            return 542500;
        } else if ("林芝地区".equals(cityName) || "林芝地区".startsWith(cityName)) {
            return 542600;
        } else if ("陕西省".equals(cityName) || "陕西省".startsWith(cityName)) {
            return 610000;
        } else if ("西安市".equals(cityName) || "西安市".startsWith(cityName)) {
            return 610100;
        } else if ("铜川市".equals(cityName) || "铜川市".startsWith(cityName)) {
            // 铜 already went to 铜陵市, and 铜仁市 is also tested before this branch, so 铜川 is required.
            return 610200;
        } else if ("宝鸡市".equals(cityName) || "宝鸡市".startsWith(cityName)) {
            return 610300;
        } else if ("咸阳市".equals(cityName) || "咸阳市".startsWith(cityName)) {
            return 610400;
        } else if ("渭南市".equals(cityName) || "渭南市".startsWith(cityName)) {
            return 610500;
        } else if ("延安市".equals(cityName) || "延安市".startsWith(cityName)) {
            return 610600;
        } else if ("汉中市".equals(cityName) || "汉中市".startsWith(cityName)) {
            return 610700;
        } else if ("榆林市".equals(cityName) || "榆林市".startsWith(cityName)) {
            return 610800;
        } else if ("安康市".equals(cityName) || "安康市".startsWith(cityName)) {
            return 610900;
        } else if ("商洛市".equals(cityName) || "商洛市".startsWith(cityName)) {
            return 611000;
        } else if ("甘肃省".equals(cityName) || "甘肃省".startsWith(cityName)) {
            return 620000;
        } else if ("兰州市".equals(cityName) || "兰州市".startsWith(cityName)) {
            return 620100;
        } else if ("嘉峪关市".equals(cityName) || "嘉峪关市".startsWith(cityName)) {
            return 620200;
        } else if ("金昌市".equals(cityName) || "金昌市".startsWith(cityName)) {
            return 620300;
        } else if ("白银市".equals(cityName) || "白银市".startsWith(cityName)) {
            return 620400;
        } else if ("天水市".equals(cityName) || "天水市".startsWith(cityName)) {
            return 620500;
        } else if ("武威市".equals(cityName) || "武威市".startsWith(cityName)) {
            return 620600;
        } else if ("张掖市".equals(cityName) || "张掖市".startsWith(cityName)) {
            return 620700;
        } else if ("平凉市".equals(cityName) || "平凉市".startsWith(cityName)) {
            return 620800;
        } else if ("酒泉市".equals(cityName) || "酒泉市".startsWith(cityName)) {
            return 620900;
        } else if ("庆阳市".equals(cityName) || "庆阳市".startsWith(cityName)) {
            return 621000;
        } else if ("定西市".equals(cityName) || "定西市".startsWith(cityName)) {
            return 621100;
        } else if ("陇南市".equals(cityName) || "陇南市".startsWith(cityName)) {
            return 621200;
        } else if ("临夏回族自治州".equals(cityName) || "临夏回族自治州".startsWith(cityName)) {
            return 622900;
        } else if ("甘南藏族自治州".equals(cityName) || "甘南藏族自治州".startsWith(cityName)) {
            return 623000;
        } else if ("青海省".equals(cityName) || "青海省".startsWith(cityName)) {
            return 630000;
        } else if ("西宁市".equals(cityName) || "西宁市".startsWith(cityName)) {
            return 630100;
        } else if ("海东地区".equals(cityName) || "海东地区".startsWith(cityName)) {
            return 632100;
        } else if ("海北藏族自治州".equals(cityName) || "海北藏族自治州".startsWith(cityName)) {
            return 632200;
        } else if ("黄南藏族自治州".equals(cityName) || "黄南藏族自治州".startsWith(cityName)) {
            return 632300;
        } else if ("海南藏族自治州".equals(cityName) || "海南藏族自治州".startsWith(cityName)) {
            // Reached only with 海南藏 or longer, because 海 and 海南 were answered by 海南省.
            return 632500;
        } else if ("果洛藏族自治州".equals(cityName) || "果洛藏族自治州".startsWith(cityName)) {
            return 632600;
        } else if ("玉树藏族自治州".equals(cityName) || "玉树藏族自治州".startsWith(cityName)) {
            return 632700;
        } else if ("海西蒙古族藏族自治州".equals(cityName) || "海西蒙古族藏族自治州".startsWith(cityName)) {
            // 海西 reaches here, since none of the earlier 海 names begin with those two characters.
            return 632800;
        } else if ("宁夏".equals(cityName) || "宁夏".startsWith(cityName)) {
            return 640000;
        } else if ("银川市".equals(cityName) || "银川市".startsWith(cityName)) {
            return 640100;
        } else if ("石嘴山市".equals(cityName) || "石嘴山市".startsWith(cityName)) {
            return 640200;
        } else if ("吴忠市".equals(cityName) || "吴忠市".startsWith(cityName)) {
            return 640300;
        } else if ("固原市".equals(cityName) || "固原市".startsWith(cityName)) {
            return 640400;
        } else if ("中卫市".equals(cityName) || "中卫市".startsWith(cityName)) {
            return 640500;
        } else if ("新疆".equals(cityName) || "新疆".startsWith(cityName)) {
            return 650000;
        } else if ("乌鲁木齐市".equals(cityName) || "乌鲁木齐市".startsWith(cityName)) {
            // 乌鲁 or longer is needed here, since 乌 was answered by 乌海市.
            return 650100;
        } else if ("克拉玛依市".equals(cityName) || "克拉玛依市".startsWith(cityName)) {
            return 650200;
        } else if ("吐鲁番地区".equals(cityName) || "吐鲁番地区".startsWith(cityName)) {
            return 652100;
        } else if ("哈密地区".equals(cityName) || "哈密地区".startsWith(cityName)) {
            return 652200;
        } else if ("昌吉回族自治州".equals(cityName) || "昌吉回族自治州".startsWith(cityName)) {
            // 昌 was answered by 昌都地区, so this entry needs 昌吉.
            return 652300;
        } else if ("博尔塔拉蒙古自治州".equals(cityName) || "博尔塔拉蒙古自治州".startsWith(cityName)) {
            return 652700;
        } else if ("巴音郭楞蒙古自治州".equals(cityName) || "巴音郭楞蒙古自治州".startsWith(cityName)) {
            return 652800;
        } else if ("阿克苏地区".equals(cityName) || "阿克苏地区".startsWith(cityName)) {
            return 652900;
        } else if ("克孜勒苏柯尔克孜自治州".equals(cityName) || "克孜勒苏柯尔克孜自治州".startsWith(cityName)) {
            return 653000;
        } else if ("喀什地区".equals(cityName) || "喀什地区".startsWith(cityName)) {
            return 653100;
        } else if ("和田地区".equals(cityName) || "和田地区".startsWith(cityName)) {
            return 653200;
        } else if ("伊犁哈萨克自治州".equals(cityName) || "伊犁哈萨克自治州".startsWith(cityName)) {
            // 伊犁 or longer reaches 654000; a bare 伊 was answered by 伊春市.
            return 654000;
        } else if ("塔城地区".equals(cityName) || "塔城地区".startsWith(cityName)) {
            return 654200;
        } else if ("阿勒泰地区".equals(cityName) || "阿勒泰地区".startsWith(cityName)) {
            // A miss costs two string tests per branch, so a name this far down, such as 阿勒泰地区, is
            // first compared with every earlier entry.
            return 654300;
        } else if ("自治区直辖".equals(cityName) || "自治区直辖".startsWith(cityName)) {
            // The last named entry, reached with 自治 or longer.
            return 659000;
        }
        // Reached when no stored name begins with cityName, for example 北京市朝阳区, a name with
        // surrounding spaces, or one outside the table.
        return -1;
    }
}
