/*
 * Holds the reply that fills the Shop tab: a status pair plus a nested data → homeMenu chain that
 * carries the city line, two banner lists, the menu grid and the city dialog's entries. Every
 * field starts with a non-null default: an empty string, an empty list, a new bean, or -1 for a
 * banner type. A fresh or partly filled object can therefore be read down the whole chain, for
 * example getData().getHomeMenu().getFirstCarouselList().size(), without a null check. Only a
 * setter given null breaks that chain.
 */
package com.example.cjn.atwlsh.Entry;

import java.util.ArrayList;
import java.util.List;

/**
 * Reply of index/homeMenu for the Shop tab: the city of the sent aip (getCity), the two banner lists
 * (type 1 opens a shop, type 2 a web page), the menu grid and the cities of the city dialog.
 */
public class AT_Shop_Top_Entry {

    /**
     * The reply's status pair is kept as strings, so callers compare code by text, not by number.
     */
    private String code = "";
    private String message = "";
    /**
     * Starting data as a new DataBean keeps getData().getHomeMenu() usable before any reply has
     * been stored.
     */
    private DataBean data = new DataBean();

    public String getCode() {
        return code;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public DataBean getData() {
        return data;
    }

    /**
     * This stores whatever it is given, null included, and a null here makes every chained getter
     * below it throw.
     */
    public void setData(DataBean data) {
        this.data = data;
    }

    public static class DataBean {

        /**
         * It starts as a new bean so the lists under it can be read on an empty reply.
         */
        private HomeMenuBean homeMenu = new HomeMenuBean();

        public HomeMenuBean getHomeMenu() {
            return homeMenu;
        }

        public void setHomeMenu(HomeMenuBean homeMenu) {
            this.homeMenu = homeMenu;
        }

        public static class HomeMenuBean {
            /**
             * The city name of the sent aip (JSON key "getCity").
             */
            private String getCity = "";
            /**
             * Both banner lists share CarouselListBean, so the type 1 and type 2 rule in its
             * comment applies to each row of either list.
             */
            private List<CarouselListBean> firstCarouselList = new ArrayList<>();
            private List<CarouselListBean> secCarouselList = new ArrayList<>();
            /**
             * These are the menu grid's cells in the order given; an empty list means an empty
             * grid, not an error.
             */
            private List<SystemMenuListBean> systemMenuList = new ArrayList<>();
            /**
             * These are the entries of the city dialog; each one pairs the shown name with the aip
             * to send.
             */
            private List<CityListBean> cityList = new ArrayList<>();

            /**
             * The accessor reads getGetCity because the field, named after its JSON key, already
             * begins with "get"; renaming the field would break that key.
             */
            public String getGetCity() {
                return getCity;
            }

            public void setGetCity(String getCity) {
                this.getCity = getCity;
            }

            public List<CarouselListBean> getFirstCarouselList() {
                return firstCarouselList;
            }

            /**
             * The list reference is stored as given, with no copy, so later changes the caller
             * makes to that list show here too.
             */
            public void setFirstCarouselList(List<CarouselListBean> firstCarouselList) {
                this.firstCarouselList = firstCarouselList;
            }

            public List<CarouselListBean> getSecCarouselList() {
                return secCarouselList;
            }

            public void setSecCarouselList(List<CarouselListBean> secCarouselList) {
                this.secCarouselList = secCarouselList;
            }

            public List<SystemMenuListBean> getSystemMenuList() {
                return systemMenuList;
            }

            public void setSystemMenuList(List<SystemMenuListBean> systemMenuList) {
                this.systemMenuList = systemMenuList;
            }

            public List<CityListBean> getCityList() {
                return cityList;
            }

            public void setCityList(List<CityListBean> cityList) {
                this.cityList = cityList;
            }

            /**
             * One banner: type 1 = a shop (shopId, remarkUrl), type 2 = a web page (url, title).
             */
            public static class CarouselListBean {
                /**
                 * The image is used by both banner types.
                 */
                private String imageUrl = "";
                /**
                 * The default -1 matches neither type 1 nor type 2, so a banner whose type was
                 * never set falls under neither case.
                 */
                private int type = -1;
                /**
                 * shopId and remarkUrl only matter for type 1; for a type 2 banner they keep their
                 * "" defaults.
                 */
                private String shopId = "";
                private String remarkUrl = "";
                /**
                 * url and title only matter for type 2; a type 1 banner leaves them "".
                 */
                private String url = "";
                private String title = "";

                public String getImageUrl() {
                    return imageUrl;
                }

                public void setImageUrl(String imageUrl) {
                    this.imageUrl = imageUrl;
                }

                public int getType() {
                    return type;
                }

                public void setType(int type) {
                    this.type = type;
                }

                public String getShopId() {
                    return shopId;
                }

                public void setShopId(String shopId) {
                    this.shopId = shopId;
                }

                public String getRemarkUrl() {
                    return remarkUrl;
                }

                public void setRemarkUrl(String remarkUrl) {
                    this.remarkUrl = remarkUrl;
                }

                public String getUrl() {
                    return url;
                }

                public void setUrl(String url) {
                    this.url = url;
                }

                public String getTitle() {
                    return title;
                }

                public void setTitle(String title) {
                    this.title = title;
                }
            }

            /**
             * One cell of the menu grid: menuId identifies it, name is its label and image is its
             * picture.
             */
            public static class SystemMenuListBean {
                private String menuId = "";
                private String name = "";
                private String image = "";

                public String getMenuId() {
                    return menuId;
                }

                public void setMenuId(String menuId) {
                    this.menuId = menuId;
                }

                public String getName() {
                    return name;
                }

                public void setName(String name) {
                    this.name = name;
                }

                public String getImage() {
                    return image;
                }

                public void setImage(String image) {
                    this.image = image;
                }
            }

            /**
             * A city of the dialog; aip is the address sent for it once chosen.
             */
            public static class CityListBean {
                private String aip = "";
                /**
                 * This is the name shown in the dialog; the aip beside it is the value sent once
                 * the user picks it.
                 */
                private String city = "";

                public String getAip() {
                    return aip;
                }

                public void setAip(String aip) {
                    this.aip = aip;
                }

                public String getCity() {
                    return city;
                }

                public void setCity(String city) {
                    this.city = city;
                }
            }
        }
    }
}
